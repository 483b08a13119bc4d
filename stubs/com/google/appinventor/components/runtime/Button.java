// Stand-in for the component runtime's Button: an Android button in the form's layout whose tap
// raises the Click event.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

public class Button implements Component {
   private final Form form;
   private final android.widget.Button view;

   public Button(Form form) {
      this.form = form;
      this.view = new android.widget.Button(form);
      this.view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
      form.$add(this.view);
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this.form;
   }

   public View getView() {
      return this.view;
   }

   public void FontBold(boolean bold) {
      this.view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
   }

   public void FontSize(float size) {
      this.view.setTextSize(size);
   }

   public void Text(String text) {
      this.view.setText(text);
   }

   /**
    * -1 is automatic, -2 the parent's full width, anything else pixels.
    */
   public void Width(int width) {
      // Values of -1000 and below, which the runtime reads as a percent of screen width, are taken
      // as pixels here.
      this.view.getLayoutParams().width = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
            : width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
      this.view.requestLayout();
   }
}
