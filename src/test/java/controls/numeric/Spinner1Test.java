/*
 * Starts Spinner1 on a hidden stage, steps its spinner up once and checks that the text area below
 * reports the new value, 11.
 */
package controls.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import base.Fx;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import org.junit.jupiter.api.Test;

class Spinner1Test {

    @Test
    void stepUpIsReported() throws Exception {
        String text = Fx.call(() -> {
            BorderPane root = (BorderPane) Fx.start(new Spinner1());
            ((Spinner<?>) root.getLeft()).increment();
            return ((TextArea) root.getCenter()).getText();
        });
        assertEquals("Spinner value is 11", text);
    }
}
