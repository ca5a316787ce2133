/*
 * Fragment base class with placeholder text accessors that subclasses may override.
 */
package com.calraren.htmleditor.code_editor;

import androidx.fragment.app.Fragment;

public class BaseCodeFragment extends Fragment {
    public void setText(String text){}
    public String getText(){
        return "";
    }
}
