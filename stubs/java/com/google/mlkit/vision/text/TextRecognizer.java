// Stand-in for the text-recognition API's recognizer: hands the image on to Tess4J and the system's
// tesseract (English data, Debian's datapath) on a background thread.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import net.sourceforge.tess4j.Tesseract;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class TextRecognizer {

    static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return new Task<>(() -> {
            BufferedImage bufferedImage = ImageIO.read(new ByteArrayInputStream(image.getBytes()));
            if (bufferedImage == null) {
                throw new IOException("Not an image");
            }
            Tesseract tesseract = new Tesseract();
            tesseract.setDatapath(TESSDATA);
            tesseract.setLanguage("eng");
            return new Text(tesseract.doOCR(bufferedImage).strip());
        });
    }
}
