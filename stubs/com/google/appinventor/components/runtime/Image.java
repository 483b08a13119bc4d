// Stand-in for the component runtime's Image: an ImageView in the form's layout showing one of the
// app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class Image implements Component {
   private final Form form;
   private final ImageView view;

   public Image(Form form) {
      this.form = form;
      this.view = new ImageView(form);
      form.$add(this.view);
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this.form;
   }

   public View getView() {
      return this.view;
   }

   public void Picture(String path) {
      // Only an app asset is read here; the runtime's Image also loads files and URLs.
      try (InputStream picture = this.form.getAssets().open(path)) {
         this.view.setImageDrawable(Drawable.createFromStream(picture, path));
      } catch (IOException exception) {
         Log.e("Image", "Unable to load " + path, exception);
      }
   }
}
