package app.ui;

public interface PreferenceAction {
    void performAction();
    void dismiss();
}
