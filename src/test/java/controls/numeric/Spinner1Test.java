package controls.numeric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import base.Fx;
import javafx.scene.control.Spinner;
import javafx.scene.control.TextArea;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class Spinner1Test {

    @Test
    void stepUpIsReported() throws Exception {
        String text = Fx.call(() -> {
            Stage stage = new Stage();
            new Spinner1().start(stage);
            BorderPane root = (BorderPane) stage.getScene().getRoot();
            ((Spinner<?>) root.getLeft()).increment();
            stage.hide();
            return ((TextArea) root.getCenter()).getText();
        });
        assertEquals("Spinner value is 11", text);
    }
}
