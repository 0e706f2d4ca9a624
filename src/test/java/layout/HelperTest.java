/*
 * Checks the layout Helper: the sizer pane is an AnchorPane whose mouse press or drag moves the
 * bottom-right corner of its content to the mouse, the stylesheet goes to the content alone, and
 * an item is a StackPane with a label and the given style classes. It also checks that HBox1
 * builds its three items inside such a sizer.
 */
package layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import base.Fx;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Region;
import javafx.scene.layout.StackPane;
import org.junit.jupiter.api.Test;

class HelperTest {

    /**
     * Scene and screen coordinates are given the same values; the sizer is its scene's root, so
     * these are also its own coordinates.
     */
    private static void mouse(Node sizer, EventType<MouseEvent> type, double x, double y) {
        sizer.fireEvent(new MouseEvent(type, x, y, x, y, MouseButton.PRIMARY, 1,
            false, false, false, false, true, false, false, false, false, false, null));
    }

    @Test
    void hbox1IsResizedByAPress() throws Exception {
        Fx.call(() -> {
            AnchorPane sizer = (AnchorPane) Fx.start(new HBox1());
            HBox hbox = (HBox) sizer.getChildren().get(0);
            assertEquals(3, hbox.getChildren().size());
            // The HBox1 scene is 500 wide, so a press at x = 200 leaves a right anchor of 300 and
            // the box, after layout, is 200 wide.
            mouse(sizer, MouseEvent.MOUSE_PRESSED, 200, 100);
            sizer.layout();
            assertEquals(200, hbox.getWidth());
            return null;
        });
    }

    @Test
    void itemIsLabelledAndStyled() throws Exception {
        Fx.call(() -> {
            Region item = Helper.createItem("One", "item", "wide");
            Label label = (Label) ((StackPane) item).getChildren().get(0);
            assertEquals("One", label.getText());
            assertTrue(item.getStyleClass().containsAll(List.of("item", "wide")));
            return null;
        });
    }

    @Test
    void sizerSetsAnchorsAndStylesOnlyContent() throws Exception {
        Fx.call(() -> {
            Region content = new StackPane();
            Parent sizer = Helper.createSizerPane(content, "a.css");
            new Scene(sizer, 400, 300);
            sizer.layout();
            // In a 400 by 300 scene a press at (150, 100) gives a right anchor of 400 − 150 = 250
            // and a bottom anchor of 300 − 100 = 200, with top and left kept at 0.
            mouse(sizer, MouseEvent.MOUSE_PRESSED, 150, 100);
            assertEquals(250, AnchorPane.getRightAnchor(content));
            assertEquals(200, AnchorPane.getBottomAnchor(content));
            assertEquals(0, AnchorPane.getTopAnchor(content));
            assertEquals(0, AnchorPane.getLeftAnchor(content));
            // A drag does the same: (300, 250) gives 400 − 300 = 100 and 300 − 250 = 50.
            mouse(sizer, MouseEvent.MOUSE_DRAGGED, 300, 250);
            assertEquals(100, AnchorPane.getRightAnchor(content));
            assertEquals(50, AnchorPane.getBottomAnchor(content));
            assertEquals(List.of("a.css"), content.getStylesheets());
            assertTrue(sizer.getStylesheets().isEmpty());
            assertTrue(content.getStyleClass().contains("sized-content"));
            return null;
        });
    }
}
