package base;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class is used to wrap a URL for which a title will appear
 * on a ChoiceBox. Relative URL strings are resolved against baseUrl,
 * which is set with setBaseUrl().
 * 
 * This class aids in the use of locally installed web pages.
 */
public class WebPage {
   private static URL baseUrl;
   
   public static void setBaseUrl(String url) throws MalformedURLException {
      baseUrl = new URL (url);
   }
   
   private final String url;
   private final String title;
   
   public WebPage (String urlString, String title) throws MalformedURLException {
      url = new URL (baseUrl, urlString).toString();
      this.title = title;
   }
   
   public String getUrl() {
      return url;
   }
   
   @Override
   public String toString () {
      return title;
   }
}
