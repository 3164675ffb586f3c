package api

import android.content.Context
import com.gartevia.New.R
import com.gartevia.New.data.models.Server
import prefs.AppPrefs
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The app's API (Retrofit + Gson). The base URL is the api_base_url setting, else (when it is
 * missing or blank) the resource.
 */
interface ApiClient {
    /** The server list. */
    @GET("servers")
    suspend fun getServers(): Response<List<Server>>

    companion object {
        @Volatile
        private var cached: Pair<String, ApiClient>? = null

        @JvmStatic
        fun getService(context: Context): ApiClient {
            val baseUrl = AppPrefs.preferences().getString(AppPrefs.KEY_API_BASE_URL, null)?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.api_base_url)
            cached?.let { if (it.first == baseUrl) return it.second }
            val service = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiClient::class.java)
            cached = baseUrl to service
            return service
        }
    }
}
