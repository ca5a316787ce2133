// Stand-in for br.tiagohm.codeview (not served to this build): the languages the code view highlights.
package br.tiagohm.codeview;

public enum Language {
    HTML
}
