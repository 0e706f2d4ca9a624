/*
 * Puts a line and a caption text on a 400 by 300 pane, hands the pane to a Display, and binds each
 * drawing property of the line to one of the controls the Display adds, so every control change
 * shows at once. The caption is tied to the line's start point and stroke colour, so it moves and
 * recolours with the line. The scene's root is the Display's view node, not the pane.
 */
package graphics;

import java.util.List;

import javafx.application.Application;
import javafx.beans.binding.Bindings;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Line;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.text.Text;
import javafx.stage.Stage;

/**
 * Demonstration of a <code>Line</code> whose ends are dragged, drawn with
 * the controls of a {@link Display}.
 *
 */
public class Line1 extends Application {

    @Override
    public void start(Stage primaryStage) {
        Line line = new Line(60, 60, 320, 220);
        Text caption = new Text();
        // The caption's baseline origin sits on the start point, so dragging the start point
        // carries the text along.
        caption.xProperty().bind(line.startXProperty());
        caption.yProperty().bind(line.startYProperty());
        // Because the fill follows the stroke, the colour chooser below recolours both the line
        // and its caption.
        caption.fillProperty().bind(line.strokeProperty());
        Pane pane = new Pane(line, caption);
        pane.getStyleClass().add("graphics-pane");
        pane.setPrefSize(400, 300);
        // DisplayTest shows the first stylesheet name is applied to the pane at start, and the
        // chooser switches between the names.
        Display display
            = new Display(pane, "graphics/light.css", "graphics/dark.css");
        // The point control's centre is bound both ways to these line properties, so a drag moves
        // the line's end and the line's end places the point.
        display.addPointControl(line.startXProperty(), line.startYProperty(),
                                "start-point", "Start");
        display.addPointControl(line.endXProperty(), line.endYProperty(),
                                "end-point", "End");
        // With a one-way binding the width can no longer be set directly; the slider starts it at
        // 3 within the range 1 to 20.
        line.strokeWidthProperty().bind(
            display.addSlider("Width: %.0f", 1, 20, 3).valueProperty());
        ChoiceBox<StrokeLineCap> cap
            = display.addEnumChooser("Line Cap", StrokeLineCap.class);
        // The chooser starts with nothing chosen, so a value is set here to give the line a square
        // cap, which DisplayTest checks.
        cap.setValue(StrokeLineCap.SQUARE);
        line.strokeLineCapProperty().bind(cap.valueProperty());
        ChoiceBox<String> color = display.addListChooser(
            "Color", "steelblue", "crimson", "seagreen", "orange");
        // A value is chosen first so that the binding's Color.web call gets one of the four listed
        // colour names.
        color.setValue("steelblue");
        line.strokeProperty().bind(Bindings.createObjectBinding(
            () -> Color.web(color.getValue()), color.valueProperty()));
        CheckBox dashed = display.addCheckBox("Dashed", false);
        // The listener runs only on a change, so the line starts solid; checking it sets 12-unit
        // dashes with 8-unit gaps, and unchecking empties the array.
        dashed.selectedProperty().addListener(ev -> line.getStrokeDashArray()
            .setAll(dashed.isSelected() ? List.of(12.0, 8.0) : List.of()));
        caption.textProperty().bind(display.addTextField("Caption").textProperty());
        Scene scene = new Scene(display.getViewNode());
        primaryStage.setTitle("Line");
        primaryStage.setScene(scene);
        primaryStage.show();
    }

    public static void main(String[] args) {
        launch(args);
    }
}
