package graphics;

import java.util.List;

import javafx.beans.property.DoubleProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.Rectangle;

/**
 * A class for constructing a graphics display with controls.
 *
 */
public class Display {

    /**
     * Only this pane gets the user-chosen stylesheet. The base graphics/style.css sits on
     * viewNode, so switching choices never removes it.
     */
    private final Pane graphicsPane;

    private final BorderPane viewNode;

    /**
     * This is created lazily and stays null until the first control is added. A display with no
     * controls therefore has no left region.
     */
    private ControlPane controlPane;

    /**
     * This is created lazily on the first legend item. Until then the right region stays empty.
     */
    private VBox legend;

    /**
     * Clearing before adding keeps exactly one chosen stylesheet on the pane. Repeated switches do
     * not pile up entries.
     */
    private void setStylesheet(Pane pane, String stylesheet) {
        ObservableList<String> stylesheets = pane.getStylesheets();
        stylesheets.clear();
        stylesheets.add(stylesheet);
    }

    private VBox getLegend() {
        if (legend == null) {
            // The heading label and separator are always the first two children. Legend items are
            // appended after them.
            legend = new VBox(new Label("Point Properties"), new Separator());
            legend.getStyleClass().add("legend-pane");
            viewNode.setRight(legend);
        }
        return legend;
    }

    private void addLegendItem(String labelText, String style) {
        // The 7 by 7 swatch uses the same style class as its point, so its look comes from the
        // same CSS rule.
        Rectangle icon = new Rectangle(0, 0, 7, 7);
        icon.getStyleClass().add(style);
        getLegend().getChildren().add(new Label(labelText, icon));
    }

    private ControlPane getControlPane() {
        if (controlPane == null) {
            controlPane = new ControlPane();
            controlPane.getStyleClass().add("control-pane");
            viewNode.setLeft(controlPane);
        }
        return controlPane;
    }

    /**
     * A class for constructing a graphics display with controls.
     *
     * @param graphicsPane The {@link Pane} to be displayed by this object.
     * @param stylesheets Zero or more stylesheets to choose from for the
     * display. If there is at least one such a chooser is included.
     */
    public Display(Pane graphicsPane, String... stylesheets) {
        this.graphicsPane = graphicsPane;
        viewNode = new BorderPane();
        viewNode.getStylesheets().add("graphics/style.css");
        viewNode.setCenter(graphicsPane);
        // With zero stylesheets the constructor adds no chooser and creates no control pane.
        if (stylesheets.length > 0) {
            ChoiceBox<String> stylesheetChooser
                = getControlPane().addListChooser("Stylesheet", stylesheets);
            String start = stylesheets[0];
            // The value is set before the listener is attached, so no change event fires for it.
            // This is why the first stylesheet is applied directly on the next line.
            stylesheetChooser.setValue(start);
            setStylesheet(graphicsPane, start);
            ObservableValue<String> selection
                = stylesheetChooser.valueProperty();
            selection.addListener(
                ev -> setStylesheet(graphicsPane, selection.getValue())
            );
        }
    }

    /**
     * Returns the root {@link Node} that this class uses
     * to manage the graphics display.
     *
     * @return The root node.
     */
    public BorderPane getViewNode() {
        return viewNode;
    }

    /**
     * Adds a control point to the graphics display, and also adds
     * an item to the legend depending on the specified parameters.
     *
     * @param x The x position of the added point.
     * @param y The y position of the added point.
     * @param style The CSS style class.
     * @param legendText The legend text.
     */
    public void addPointControl(
            DoubleProperty x, DoubleProperty y, String style, String legendText
    ) {
        // Each call adds one point and one legend line. Calling twice with the same style and text
        // gives two identical legend entries.
        graphicsPane.getChildren().add(
            new PointControl(graphicsPane, x, y, style)
        );
        addLegendItem(legendText, style);
    }

    /**
     * Adds an enum chooser to the display.
     *
     * @param <T> The type of objects to be chosen.
     * @param labelText The text to use for a label.
     * @param enumClass The enum class.
     * @return A reference to the created {@link ChoiceBox}.
     */
    public <T extends Enum<T>> ChoiceBox<T> addEnumChooser(
            String labelText, Class<T> enumClass
    ) {
        return getControlPane().addEnumChooser(labelText, enumClass);
    }

    /**
     * Adds a list chooser to the display.
     *
     * @param <T> The type of objects to be chosen.
     * @param labelText The text to use for a label.
     * @param choices The list entries.
     * @return A reference to the created {@link ChoiceBox}.
     */
    @SafeVarargs
    public final <T> ChoiceBox<T> addListChooser(
            String labelText, T... choices
    ) {
        return getControlPane().addListChooser(labelText, choices);
    }

    /**
     * Adds a list chooser to the display.
     *
     * @param <T> The type of objects to be chosen.
     * @param labelText The text to use for a label.
     * @param choices The list entries.
     * @return A reference to the created {@link ChoiceBox}.
     */
    public <T> ChoiceBox<T> addListChooser(
            String labelText, List<? extends T> choices
    ) {
        return getControlPane().addListChooser(labelText, choices);
    }

    /**
     * Adds a check box to the display.
     *
     * @param labelText The text to use for a label.
     * @param checked The initial check state.
     * @return A reference to the created {@link CheckBox}.
     */
    public CheckBox addCheckBox(String labelText, boolean checked) {
        return getControlPane().addCheckBox(labelText, checked);
    }

    /**
     * Adds a slider to the display.
     *
     * @param format The text to use for a label.
     * @param min The minimum slider value.
     * @param max The maximum slider value.
     * @param start The starting slider value.
     * @return A reference to the created {@link Slider}.
     */
    public Slider addSlider(String format, double min, double max, double start) {
        return getControlPane().addSlider(format, min, max, start);
    }

    /**
     * Adds a text field to the display.
     *
     * @param labelText The text to use for a label.
     * @return A reference to the created {@link TextField}.
     */
    public TextField addTextField(String labelText) {
        return getControlPane().addTextField(labelText);
    }
}
