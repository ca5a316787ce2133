/*
 * Binds the code editor layout: a FrameLayout root containing a single AceEditor from the
 * com.susmit.aceeditor library. Both inflate overloads produce the tree and pass it to bind, which
 * finds the editor by id or throws.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.susmit.aceeditor.AceEditor;

public final class FragmentCodeEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AceEditor codeEditor;

  private FragmentCodeEditorBinding(@NonNull FrameLayout rootView, @NonNull AceEditor codeEditor) {
    this.rootView = rootView;
    this.codeEditor = codeEditor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_code_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeEditorBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block; an absent editor throws right away with
    // the name of code_editor.
    int id = R.id.code_editor;
    AceEditor codeEditor = ViewBindings.findChildViewById(rootView, id);
    if (codeEditor == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a FrameLayout root.
    return new FragmentCodeEditorBinding((FrameLayout) rootView, codeEditor);
  }
}
