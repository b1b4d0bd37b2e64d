package com.galdabex.radioapp;

import databinding.ActivityTermsWebviewBinding;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

public final class TermsWebViewActivity extends AppCompatActivity {
   private ActivityTermsWebviewBinding binding;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The theme must be set before the layout is inflated, or the views keep the previous theme.
      // This reads the same key that the settings toggle writes.
      if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(this.getString(2131886348), false)) {
         this.setTheme(2131951909);
      } else {
         this.setTheme(2131951927);
      }

      this.binding = ActivityTermsWebviewBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      this.setSupportActionBar(this.binding.toolbar);
      Bundle extras = this.getIntent().getExtras();
      WebView webView = this.binding.webView;
      String url = "url";
      if (extras != null) {
         String extraUrl = extras.getString("url");
         if (extraUrl != null) {
            url = extraUrl;
         }
      }

      webView.loadUrl(url);
      // The title extra is a string resource id; getInt returns 0 when it is absent. It becomes the
      // activity's title, which the action bar shows; a title put straight on the toolbar would be
      // replaced by the app's label once the activity is created.
      if (extras != null) {
         int title = extras.getInt("title");
         this.setTitle(title);
      }

      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

   }

   /**
    * Any menu item, including the Up arrow enabled above, closes the screen.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      this.finish();
      return true;
   }
}
