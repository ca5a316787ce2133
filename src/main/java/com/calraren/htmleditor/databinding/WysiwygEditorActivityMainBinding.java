/*
 * Binds the wysiwyg_editor_activity_main layout, whose RelativeLayout root carries a rich-text
 * editor view, its toolbar, five toolbar buttons, a divider view and a horizontal scroll view.
 * bind walks the nine children in field order, leaves the labeled block at the first ID it cannot
 * find, and throws a NullPointerException with that ID's resource name. If all are present it
 * hands them to the private constructor. The two inflate overloads only inflate the layout,
 * optionally add it to a parent, and pass the root to bind, so every binding instance comes out of
 * bind with all fields non-null.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;
import com.jkcarino.rtexteditorview.RTextEditorButton;
import com.jkcarino.rtexteditorview.RTextEditorToolbar;
import com.jkcarino.rtexteditorview.RTextEditorView;

public final class WysiwygEditorActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The editor, toolbar and button types come from the com.jkcarino.rtexteditorview package. bind
   * requires the view found under each ID to be of the declared class.
   */
  @NonNull
  public final RTextEditorToolbar editorToolbar;

  @NonNull
  public final RTextEditorView editorView;

  @NonNull
  public final RTextEditorButton formatAlignRight;

  @NonNull
  public final RTextEditorButton insertLink;

  @NonNull
  public final RTextEditorButton insertTable;

  @NonNull
  public final RTextEditorButton textBackColor;

  @NonNull
  public final RTextEditorButton textForeColor;

  /**
   * Declared as a plain View, so a widget of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View toolbarLine;

  @NonNull
  public final HorizontalScrollView toolbarScrollview;

  private WysiwygEditorActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RTextEditorToolbar editorToolbar, @NonNull RTextEditorView editorView,
      @NonNull RTextEditorButton formatAlignRight, @NonNull RTextEditorButton insertLink,
      @NonNull RTextEditorButton insertTable, @NonNull RTextEditorButton textBackColor,
      @NonNull RTextEditorButton textForeColor, @NonNull View toolbarLine,
      @NonNull HorizontalScrollView toolbarScrollview) {
    this.rootView = rootView;
    this.editorToolbar = editorToolbar;
    this.editorView = editorView;
    this.formatAlignRight = formatAlignRight;
    this.insertLink = insertLink;
    this.insertTable = insertTable;
    this.textBackColor = textBackColor;
    this.textForeColor = textForeColor;
    this.toolbarLine = toolbarLine;
    this.toolbarScrollview = toolbarScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WysiwygEditorActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WysiwygEditorActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root that bind
    // casts. Attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.wysiwyg_editor_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WysiwygEditorActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, if editor_toolbar and editor_view exist but format_align_right does not, id
    // holds format_align_right when the block is left. That name appears in the message even if
    // later IDs are also absent.
    missingId: {
      id = R.id.editor_toolbar;
      RTextEditorToolbar editorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editorToolbar == null) {
        break missingId;
      }

      id = R.id.editor_view;
      RTextEditorView editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.format_align_right;
      RTextEditorButton formatAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (formatAlignRight == null) {
        break missingId;
      }

      id = R.id.insert_link;
      RTextEditorButton insertLink = ViewBindings.findChildViewById(rootView, id);
      if (insertLink == null) {
        break missingId;
      }

      id = R.id.insert_table;
      RTextEditorButton insertTable = ViewBindings.findChildViewById(rootView, id);
      if (insertTable == null) {
        break missingId;
      }

      id = R.id.text_back_color;
      RTextEditorButton textBackColor = ViewBindings.findChildViewById(rootView, id);
      if (textBackColor == null) {
        break missingId;
      }

      id = R.id.text_fore_color;
      RTextEditorButton textForeColor = ViewBindings.findChildViewById(rootView, id);
      if (textForeColor == null) {
        break missingId;
      }

      id = R.id.toolbar_line;
      View toolbarLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.toolbar_scrollview;
      HorizontalScrollView toolbarScrollview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScrollview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type fails here
      // with a ClassCastException.
      return new WysiwygEditorActivityMainBinding((RelativeLayout) rootView, editorToolbar,
          editorView, formatAlignRight, insertLink, insertTable, textBackColor, textForeColor,
          toolbarLine, toolbarScrollview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
