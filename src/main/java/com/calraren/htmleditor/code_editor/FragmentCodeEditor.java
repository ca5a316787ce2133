/*
 * Fragment that inflates the code editor layout and looks up its AceEditor view, registering a
 * result listener that ignores every result. It does not override setText or getText, so those
 * calls fall through to the no-op versions in BaseCodeFragment.
 */
package com.calraren.htmleditor.code_editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.calraren.htmleditor.R;
import com.susmit.aceeditor.AceEditor;
import com.susmit.aceeditor.ResultReceivedListener;

public class FragmentCodeEditor extends BaseCodeFragment {
    AceEditor codeEditor;
    EditText editText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_editor,container,false);

        codeEditor = view.findViewById(R.id.code_editor);

        codeEditor.setResultReceivedListener(new ResultReceivedListener() {
            @Override
            public void onReceived(int requestCode, String... args) {

            }
        });

        return view;
    }
}
