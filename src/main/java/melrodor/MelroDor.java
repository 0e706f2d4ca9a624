package melrodor;

import base.FXViewer;
import base.WebPage;

import java.util.Map;

import javafx.application.Application;
import javafx.stage.Stage;

/**
 * The top level view of the fx reference.
 *
 */
public class MelroDor extends Application {

    /**
     * Main entry point.
     * If the named parameter <code>app</code> is given, the {@link FXViewer}
     * is initialized from the application parameters; otherwise the
     * reference pages are shown.
     *
     * @param primaryStage The primary stage.
     * @throws Exception If anything goes wrong.
     */
    @Override
    public void start(Stage primaryStage) throws Exception {
        // Only named arguments of the form --key=value appear in this map. Unnamed arguments are
        // not seen here.
        Map<String,String> parameters = this.getParameters().getNamed();
        String app = parameters.get("app");
        if (app != null) {
            // Launch an FX application.
            FXViewer viewer = new FXViewer(parameters);
            viewer.start(primaryStage);
        } else {
            // This is set before any page is created. Every page below is given as a relative path
            // rather than a full URL.
            WebPage.setBaseUrl("http://www.fxref.example/javafx/");
            WebPage all = new WebPage("All.xhtml",
                                      "FX Reference");
            WebPage introduction
                = new WebPage("introduction/Introduction.xhtml",
                              "Introduction to FX");
            WebPage behavior = new WebPage("behavior/Behavior.xhtml",
                                           "FX Behavior");
            WebPage controls = new WebPage("controls/Controls.xhtml",
                                           "FX Controls");
            WebPage layout = new WebPage("layout/Layout.xhtml",
                                         "FX Layout");
            WebPage graphics = new WebPage("graphics/Graphics.xhtml",
                                           "FX Graphics");
            WebPage menus = new WebPage("menus/Menus.xhtml",
                                        "FX Menus");
            WebPage dialogs = new WebPage("dialogs/Dialogs.xhtml",
                                        "FX Dialogs");
            FXViewer viewer = new FXViewer(
                all, introduction, behavior, controls, layout,
                graphics, menus, dialogs
            );
            viewer.setAppletHeight(18.0);
            viewer.start(primaryStage);
            // This relies on viewer.start having put a scene on the stage, because the stage had
            // none before. Moving this line above start would leave getScene() returning null.
            primaryStage.getScene().getStylesheets().add("layout/layout.css");
            primaryStage.setTitle("FX Reference");
            primaryStage.show();
        }
    }

    public static void main(String[] args) {
        launch(args);
    }
}
