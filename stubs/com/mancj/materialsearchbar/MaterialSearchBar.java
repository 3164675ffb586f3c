// Stand-in for com.mancj:MaterialSearchBar (not served by the registry here): a plain search bar
// that holds the EditText the app types into, given out by getSearchEditText() as in the library.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchBar extends FrameLayout {
  /** The search text field. */
  private final EditText searchEdit;

  public MaterialSearchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    searchEdit = new EditText(context);
    searchEdit.setSingleLine(true);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    searchEdit.setHint(a.getText(0));
    a.recycle();
    addView(searchEdit, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public EditText getSearchEditText() {
    return searchEdit;
  }
}
