// Stand-in for the code editor library's listener (not served to this build): receives the
// answers to the editor's requests, e.g. its text for AceEditor.Request.TEXT_REQUEST.
package com.susmit.aceeditor;

public interface ResultReceivedListener {
    void onReceived(int requestCode, String... args);
}
