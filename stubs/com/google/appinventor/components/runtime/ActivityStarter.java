// Stand-in for the component runtime's ActivityStarter: a component that is not shown and starts an
// activity from the intent that its properties describe.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.net.Uri;

public class ActivityStarter implements Component {
   private final Form form;
   private String action = "";
   private String dataType = "";
   private String dataUri = "";
   private String extraKey = "";
   private String extraValue = "";

   public ActivityStarter(Form form) {
      this.form = form;
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this.form;
   }

   public void Action(String action) {
      this.action = action.trim();
   }

   public void DataType(String dataType) {
      this.dataType = dataType.trim();
   }

   public void DataUri(String dataUri) {
      this.dataUri = dataUri.trim();
   }

   public void ExtraKey(String extraKey) {
      this.extraKey = extraKey.trim();
   }

   public void ExtraValue(String extraValue) {
      this.extraValue = extraValue.trim();
   }

   /**
    * A failure to start, such as no activity taking the intent, reaches the event's handler.
    */
   public void StartActivity() {
      Intent intent = new Intent(this.action);
      intent.setDataAndType(this.dataUri.isEmpty() ? null : Uri.parse(this.dataUri), this.dataType.isEmpty() ? null : this.dataType);
      if (!this.extraKey.isEmpty()) {
         intent.putExtra(this.extraKey, this.extraValue);
      }
      // Starts plainly here; the runtime's ActivityStarter starts for a result and turns a missing
      // activity into an ErrorOccurred event instead of throwing.
      this.form.startActivity(intent);
   }
}
