// Stand-in for the text-recognition API's result: the recognised text, its lines joined by "\n".
package com.google.mlkit.vision.text;

public class Text {

    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
