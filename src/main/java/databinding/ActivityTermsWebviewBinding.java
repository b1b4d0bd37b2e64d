/*
 * Binds the terms screen layout, exposing its toolbar and web view as final fields filled once.
 * Callers either inflate the layout through it or bind a root they already have.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.galdabex.radioapp.R;

/**
 * View binding for layout/activity_terms_webview.xml, written as the generator would write it.
 */
public final class ActivityTermsWebviewBinding {
   private final LinearLayout rootView;
   public final Toolbar toolbar;
   public final WebView webView;

   private ActivityTermsWebviewBinding(LinearLayout rootView, Toolbar toolbar, WebView webView) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   public LinearLayout getRoot() {
      return rootView;
   }

   public static ActivityTermsWebviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ActivityTermsWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed only for layout params; attaching happens afterwards, and a true
      // attachToParent with a null parent throws NullPointerException.
      View root = inflater.inflate(R.layout.activity_terms_webview, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ActivityTermsWebviewBinding bind(View rootView) {
      // Each child is looked up by id under the given root once; every later read uses the stored
      // fields.
      return new ActivityTermsWebviewBinding((LinearLayout) rootView, rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.web_view));
   }
}
