/*
 * Checks Display and Line1 through the view node, a BorderPane with the graphics pane in the
 * centre, the controls column on the left and the point legend on the right. Each test runs on the
 * JavaFX thread through Fx.call and builds its own Display. The tests cover the stylesheet
 * chooser, point dragging clamped to the pane, the slider's label format, the enum chooser and the
 * bindings of Line1.
 */
package graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import base.Fx;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.geometry.Point2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Line;
import javafx.scene.shape.StrokeLineCap;
import org.junit.jupiter.api.Test;

class DisplayTest {

    @Test
    void line1FollowsItsControls() throws Exception {
        Fx.call(() -> {
            BorderPane view = (BorderPane) Fx.start(new Line1());
            Line line = (Line) ((Pane) view.getCenter()).getChildren().get(0);
            VBox controls = (VBox) view.getLeft();
            ((Slider) controls.getChildren().get(3)).setValue(7);
            assertEquals(7, line.getStrokeWidth());
            assertEquals(StrokeLineCap.SQUARE, line.getStrokeLineCap());
            VBox legend = (VBox) view.getRight();
            // In the legend the start point's label is at index 2 and the end point's at 3.
            assertEquals("End", ((Label) legend.getChildren().get(3)).getText());
            return null;
        });
    }

    @Test
    void stylesheetChooser() throws Exception {
        Fx.call(() -> {
            Pane pane = new Pane();
            Display display = new Display(pane, "a.css", "b.css");
            BorderPane view = display.getViewNode();
            ChoiceBox<?> chooser
                = (ChoiceBox<?>) ((VBox) view.getLeft()).getChildren().get(1);
            assertEquals("a.css", chooser.getValue());
            assertEquals(List.of("a.css"), pane.getStylesheets());
            // Switching back and forth must replace the pane's stylesheet rather than add to it,
            // so after 1, 0, 1 only "b.css" remains.
            chooser.getSelectionModel().select(1);
            chooser.getSelectionModel().select(0);
            chooser.getSelectionModel().select(1);
            assertEquals(List.of("b.css"), pane.getStylesheets());
            assertEquals(List.of("graphics/style.css"), view.getStylesheets());
            // With no stylesheets and no controls added, no left column is set.
            assertNull(new Display(new Pane()).getViewNode().getLeft());
            return null;
        });
    }

    @Test
    void pointIsDraggedInsideThePane() throws Exception {
        Fx.call(() -> {
            Pane pane = new Pane();
            Display display = new Display(pane, "a.css");
            DoubleProperty x = new SimpleDoubleProperty(20);
            DoubleProperty y = new SimpleDoubleProperty(30);
            display.addPointControl(x, y, "p", "Point P");
            Scene scene = new Scene(display.getViewNode(), 500, 300);
            // CSS and layout are applied so that the pane gets a real size, which the drag clamps
            // against.
            scene.getRoot().applyCss();
            scene.getRoot().layout();
            Node point = pane.getChildren().get(0);
            assertTrue(point.getStyleClass().contains("p"));
            VBox legend = (VBox) display.getViewNode().getRight();
            assertEquals("Point Properties",
                         ((Label) legend.getChildren().get(0)).getText());
            assertEquals("Point P", ((Label) legend.getChildren().get(2)).getText());
            // A drag inside the pane sets the properties to exactly the point under the mouse.
            drag(pane, point, 50, 40);
            assertEquals(50, x.get());
            assertEquals(40, y.get());
            // Out of range the values clamp: x = -20 becomes 0 and y = height + 50 becomes the
            // pane's height.
            drag(pane, point, -20, pane.getHeight() + 50);
            assertEquals(0, x.get());
            assertEquals(pane.getHeight(), y.get());
            return null;
        });
    }

    /**
     * Pane coordinates are turned into scene coordinates because the event is built from scene
     * coordinates and JavaFX converts them into the point's own coordinates on delivery.
     */
    private static void drag(Pane pane, Node point, double x, double y) {
        Point2D at = pane.localToScene(x, y);
        point.fireEvent(new MouseEvent(MouseEvent.MOUSE_DRAGGED, at.getX(), at.getY(),
            at.getX(), at.getY(), MouseButton.PRIMARY, 1, false, false, false,
            false, true, false, false, false, false, false, null));
    }

    @Test
    void sliderLabelAndEnumChooser() throws Exception {
        Fx.call(() -> {
            Display display = new Display(new Pane());
            Slider slider = display.addSlider("Width: %.0f", 1, 20, 3);
            VBox controls = (VBox) display.getViewNode().getLeft();
            Label label = (Label) controls.getChildren().get(0);
            // The format "%.0f" shows no decimals, so 3 shows as "3" and 12.4 as "12".
            assertEquals("Width: 3", label.getText());
            slider.setValue(12.4);
            assertEquals("Width: 12", label.getText());
            ChoiceBox<StrokeLineCap> cap
                = display.addEnumChooser("Line Cap", StrokeLineCap.class);
            // The enum chooser lists every constant in declaration order and starts with nothing
            // chosen.
            assertEquals(List.of(StrokeLineCap.values()), cap.getItems());
            assertNull(cap.getValue());
            return null;
        });
    }
}
