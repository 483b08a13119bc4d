// Stand-in for the component runtime's Form: the screen's activity, the layout that its components
// show in, and the screen's properties, which the runtime sets by name.
package com.google.appinventor.components.runtime;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import gnu.mapping.Symbol;

import java.util.Arrays;

public abstract class Form extends AppInventorCompatActivity implements Component, HandlesEventDispatching {
   /** Android's names for the screen orientations, at the index of their ActivityInfo constants. */
   private static final String[] orientationNames = {"landscape", "portrait", "user", "behind", "sensor", "nosensor",
         "sensorLandscape", "sensorPortrait", "reverseLandscape", "reversePortrait", "fullSensor"};
   private static Form activeForm;
   private LinearLayout layout;
   private ScrollView scrollView;
   // Kept as given; nothing on this screen shows them.
   private String aboutScreen;
   private int accentColor;
   private String appName;
   private int primaryColor;
   private int primaryColorDark;
   private boolean showListsAsJson;
   private String sizing;
   private String theme;

   /**
    * Lays out the screen, makes it the form that the runtime works on, and creates its components.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.layout = new LinearLayout(this);
      this.layout.setOrientation(LinearLayout.VERTICAL);
      this.scrollView = new ScrollView(this);
      this.scrollView.setFillViewport(true);
      this.setContentView(this.layout);
      activeForm = this;
      this.$define();
   }

   public abstract void $define();

   public abstract Object lookupInFormEnvironment(Symbol name, Object defaultValue);

   public abstract void addToFormEnvironment(Symbol name, Object value);

   public static Form getActiveForm() {
      return activeForm;
   }

   @Override
   public HandlesEventDispatching getDispatchDelegate() {
      return this;
   }

   /**
    * Adds a component's view to the screen's layout.
    */
   public void $add(View view) {
      this.layout.addView(view);
   }

   public void callInitialize(Object component) throws Throwable {
      try {
         // A failing Initialize surfaces wrapped in InvocationTargetException here; the runtime's
         // Form rethrows its cause.
         component.getClass().getMethod("Initialize").invoke(component);
      } catch (NoSuchMethodException noInitialize) {
         // A component without Initialize needs none.
      }
   }

   public void PermissionDenied(Component component, String functionName, String permission) {
      EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permission);
   }

   public void AboutScreen(String aboutScreen) {
      this.aboutScreen = aboutScreen;
   }

   public void AccentColor(int argb) {
      this.accentColor = argb;
   }

   /**
    * 1 is left, 2 right and 3 centre.
    */
   public void AlignHorizontal(int alignment) {
      this.layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
   }

   public void AppName(String appName) {
      this.appName = appName;
   }

   public void BackgroundColor(int argb) {
      this.layout.setBackgroundColor(argb);
   }

   public void PrimaryColor(int argb) {
      this.primaryColor = argb;
   }

   public void PrimaryColorDark(int argb) {
      this.primaryColorDark = argb;
   }

   /**
    * "unspecified", or a name that Android does not know, leaves the orientation to the system.
    */
   public void ScreenOrientation(String orientation) {
      // indexOf is case-sensitive and gives -1, Android's unspecified orientation, for any other
      // name; the runtime's Form ignores case and reports an unknown name as an ErrorOccurred
      // event.
      this.setRequestedOrientation(Arrays.asList(orientationNames).indexOf(orientation));
   }

   /**
    * Puts the layout in the scroll view, or takes it out.
    */
   public void Scrollable(boolean scrollable) {
      ((ViewGroup)this.layout.getParent()).removeView(this.layout);
      if (scrollable) {
         this.scrollView.addView(this.layout);
      }
      this.setContentView(scrollable ? this.scrollView : this.layout);
   }

   public void ShowListsAsJson(boolean showListsAsJson) {
      this.showListsAsJson = showListsAsJson;
   }

   public void Sizing(String sizing) {
      this.sizing = sizing;
   }

   public void Theme(String theme) {
      this.theme = theme;
   }

   public void Title(String title) {
      this.setTitle(title);
   }
}
