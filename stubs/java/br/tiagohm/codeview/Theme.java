// Stand-in for br.tiagohm.codeview (not served to this build): a code view colour theme (background,
// text, line numbers, and the colours of HTML tags, attribute names, quoted values and comments).
package br.tiagohm.codeview;

import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Theme {

    public static final Theme DARCULA = new Theme("Darcula",
            "#2B2B2B", "#A9B7C6", "#606366", "#E8BF6A", "#BABABA", "#A5C261", "#808080");
    public static final Theme GITHUB = new Theme("GitHub",
            "#FFFFFF", "#24292E", "#959DA5", "#22863A", "#6F42C1", "#032F62", "#6A737D");
    public static final Theme MONOKAI = new Theme("Monokai",
            "#272822", "#F8F8F2", "#90908A", "#F92672", "#A6E22E", "#E6DB74", "#75715E");
    public static final Theme SOLARIZED_LIGHT = new Theme("Solarized Light",
            "#FDF6E3", "#657B83", "#93A1A1", "#268BD2", "#B58900", "#2AA198", "#93A1A1");

    public static final List<Theme> ALL =
            Collections.unmodifiableList(Arrays.asList(DARCULA, GITHUB, MONOKAI, SOLARIZED_LIGHT));

    private final String name;
    final int background, text, lineNumber, tag, attribute, string, comment;

    private Theme(String name, String background, String text, String lineNumber, String tag,
                  String attribute, String string, String comment) {
        this.name = name;
        this.background = Color.parseColor(background);
        this.text = Color.parseColor(text);
        this.lineNumber = Color.parseColor(lineNumber);
        this.tag = Color.parseColor(tag);
        this.attribute = Color.parseColor(attribute);
        this.string = Color.parseColor(string);
        this.comment = Color.parseColor(comment);
    }

    public String getName() {
        return name;
    }
}
