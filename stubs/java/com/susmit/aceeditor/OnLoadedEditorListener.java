// Stand-in for the code editor library's listener (not served to this build): told once the
// editor view is ready to take text and settings.
package com.susmit.aceeditor;

public interface OnLoadedEditorListener {
    void onCreate();
}
