/*
 * Builds and runs an App Inventor screen with three buttons, an image and three ActivityStarter
 * components, and handles its events. run(CallContext) declares everything. In the REPL it sets
 * properties and adds components at once through the runtime; otherwise it queues property thunks,
 * component descriptors and events on lists held by the instance, and binds the click handlers in
 * the form environment. $define then drains those lists in a fixed order, ending with each
 * component's Initialize call. dispatchEvent and dispatchGenericEvent find handlers by name and
 * send failures to processException.
 */
package valvadex.ai_jackpot63.IMC;

import android.os.Bundle;
import android.util.Log;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.throw_name;

public class Plus extends Form implements Runnable {
   /**
    * Set to null while run builds the form, and set to this instance once $define has run it. The
    * field is shared by every Plus instance.
    */
   public static Plus Plus;
   /**
    * Static zero-argument procedures, reassigned by every Plus constructor call and bound to that
    * instance's frame. Each carries a selector that the frame's apply0 maps to one routine. The
    * Alt ones go into the queued descriptors used by $define; the others go to the runtime in the
    * REPL.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod image1ThunkAlt = null;
   static ModuleMethod partageActivityThunk = null;
   static ModuleMethod partageActivityThunkAlt = null;
   static ModuleMethod storeActivityThunk = null;
   static ModuleMethod storeActivityThunkAlt = null;
   static ModuleMethod mailActivityThunk = null;
   static ModuleMethod mailActivityThunkAlt = null;
   static ModuleMethod formThunk = null;
   static ModuleMethod partageButtonThunk = null;
   static ModuleMethod partageButtonThunkAlt = null;
   static ModuleMethod storeButtonThunk = null;
   static ModuleMethod storeButtonThunkAlt = null;
   static ModuleMethod mailButtonThunk = null;
   static ModuleMethod mailButtonThunkAlt = null;
   static ModuleMethod image1Thunk = null;
   /**
    * Symbols naming the form's Scheme-visible procedures. The constructor passes most of them to
    * ModuleMethod as the procedure's name.
    */
   static final SimpleSymbol lookupHandlerSymbol;
   static final SimpleSymbol dispatchGenericEventSymbol;
   static final SimpleSymbol dispatchEventSymbol;
   static final SimpleSymbol sendErrorSymbol;
   static final SimpleSymbol addToFormDoAfterCreationSymbol;
   static final SimpleSymbol addToGlobalVarsSymbol;
   static final SimpleSymbol addToComponentsSymbol;
   static final SimpleSymbol addToEventsSymbol;
   static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
   static final SimpleSymbol isBoundInFormEnvironmentSymbol;
   static final SimpleSymbol lookupInFormEnvironmentSymbol;
   static final SimpleSymbol addToFormEnvironmentSymbol;
   static final SimpleSymbol androidLogFormSymbol;
   static final SimpleSymbol getSimpleNameSymbol;
   /**
    * Fully qualified component class names. Each component has one string for the REPL path and a
    * second, with the same text, for the queued path.
    */
   static final FString mailActivityStarterClassNameCopy;
   static final FString mailActivityStarterClassName;
   static final FString storeActivityStarterClassNameCopy;
   static final FString storeActivityStarterClassName;
   static final FString partageActivityStarterClassNameCopy;
   static final FString partageActivityStarterClassName;
   static final FString imageClassNameCopy;
   static final SimpleSymbol pictureName;
   static final SimpleSymbol image1Name;
   static final FString imageClassName;
   static final SimpleSymbol mailClickName;
   static final SimpleSymbol mailActivityStarterName;
   static final FString mailButtonClassNameCopy;
   static final SimpleSymbol mailName;
   static final FString mailButtonClassName;
   static final SimpleSymbol storeClickName;
   static final SimpleSymbol dataUriName;
   static final SimpleSymbol storeActivityStarterName;
   static final FString storeButtonClassNameCopy;
   static final SimpleSymbol storeName;
   static final FString storeButtonClassName;
   static final SimpleSymbol clickName;
   static final SimpleSymbol partageClickName;
   static final SimpleSymbol startActivityName;
   static final SimpleSymbol extraValueName;
   static final SimpleSymbol extraKeyName;
   static final SimpleSymbol dataTypeName;
   static final SimpleSymbol actionName;
   static final SimpleSymbol partageActivityStarterName;
   static final FString partageButtonClassNameCopy;
   /**
    * Designer property values, each paired with the property-name symbol declared next to it.
    * setAndCoerceProperty$Ex coerces each value using the number, text or boolean type symbols.
    */
   static final IntNum widthValue;
   static final SimpleSymbol widthName;
   static final SimpleSymbol textName;
   static final IntNum fontSizeValue;
   static final SimpleSymbol fontSizeName;
   static final SimpleSymbol fontBoldName;
   static final SimpleSymbol partageName;
   static final FString partageButtonClassName;
   static final SimpleSymbol titleName;
   static final SimpleSymbol themeName;
   static final SimpleSymbol sizingName;
   static final SimpleSymbol showListsAsJsonName;
   static final SimpleSymbol booleanType;
   static final SimpleSymbol scrollableName;
   static final SimpleSymbol screenOrientationName;
   static final IntNum primaryColorDarkValue;
   static final SimpleSymbol primaryColorDarkName;
   static final IntNum primaryColorValue;
   static final SimpleSymbol primaryColorName;
   static final IntNum backgroundColorValue;
   static final SimpleSymbol backgroundColorName;
   static final SimpleSymbol appNameName;
   static final IntNum alignHorizontalValue;
   static final SimpleSymbol alignHorizontalName;
   static final SimpleSymbol numberType;
   static final IntNum accentColorValue;
   static final SimpleSymbol accentColorName;
   static final SimpleSymbol textType;
   static final SimpleSymbol aboutScreenName;
   static final SimpleSymbol theNullValueName;
   static final SimpleSymbol getMessageName;
   static final SimpleSymbol plusName;
   /**
    * Debug flag read by androidLogForm; run sets it to Boolean.FALSE.
    */
   public Boolean $Stdebug$Mnform$St;
   /**
    * $define fills these component fields by name through SlotSet. Each field name must therefore
    * match the component symbol queued in run, such as Partage, Image1 or ActivityStarterMail.
    */
   public ActivityStarter ActivityStarterMail;
   public ActivityStarter ActivityStarterPartage;
   public ActivityStarter ActivityStarterStore;
   public Image Image1;
   public Button Mail;
   public Button Partage;
   public Button Store;
   /**
    * Queues built by run and drained by $define. Every add method conses onto the front, so each
    * list holds the newest entry first. $define reverses all of them except the event list before
    * use.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps symbols to the form itself, its components and its event handlers. The environment is
    * named after the form symbol.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * Holds global variables and is named with the -global-vars suffix.
    */
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Scheme-callable wrappers for this instance's methods. The constructor builds each one with
    * its selector into Plus$frame.
    */
   public final ModuleMethod get$Mnsimple$Mnname;
   public final ModuleMethod onCreate;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Partage$Click;
   public final ModuleMethod Store$Click;
   public final ModuleMethod Mail$Click;

   static {
      try {
         // Each symbol is resolved to its interned instance, so every use of a name sees one
         // shared symbol.
         lookupHandlerSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
         dispatchGenericEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchGenericEvent")).readResolve();
         dispatchEventSymbol = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
         sendErrorSymbol = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
         addToFormDoAfterCreationSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
         addToGlobalVarsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
         addToComponentsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
         addToEventsSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
         addToGlobalVarEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
         isBoundInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
         lookupInFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
         addToFormEnvironmentSymbol = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
         androidLogFormSymbol = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
         getSimpleNameSymbol = (SimpleSymbol)(new SimpleSymbol("get-simple-name")).readResolve();
         mailActivityStarterClassNameCopy = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         mailActivityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         storeActivityStarterClassNameCopy = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         storeActivityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         partageActivityStarterClassNameCopy = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         partageActivityStarterClassName = new FString("com.google.appinventor.components.runtime.ActivityStarter");
         imageClassNameCopy = new FString("com.google.appinventor.components.runtime.Image");
         pictureName = (SimpleSymbol)(new SimpleSymbol("Picture")).readResolve();
         image1Name = (SimpleSymbol)(new SimpleSymbol("Image1")).readResolve();
         imageClassName = new FString("com.google.appinventor.components.runtime.Image");
         mailClickName = (SimpleSymbol)(new SimpleSymbol("Mail$Click")).readResolve();
         mailActivityStarterName = (SimpleSymbol)(new SimpleSymbol("ActivityStarterMail")).readResolve();
         mailButtonClassNameCopy = new FString("com.google.appinventor.components.runtime.Button");
         mailName = (SimpleSymbol)(new SimpleSymbol("Mail")).readResolve();
         mailButtonClassName = new FString("com.google.appinventor.components.runtime.Button");
         storeClickName = (SimpleSymbol)(new SimpleSymbol("Store$Click")).readResolve();
         dataUriName = (SimpleSymbol)(new SimpleSymbol("DataUri")).readResolve();
         storeActivityStarterName = (SimpleSymbol)(new SimpleSymbol("ActivityStarterStore")).readResolve();
         storeButtonClassNameCopy = new FString("com.google.appinventor.components.runtime.Button");
         storeName = (SimpleSymbol)(new SimpleSymbol("Store")).readResolve();
         storeButtonClassName = new FString("com.google.appinventor.components.runtime.Button");
         clickName = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
         partageClickName = (SimpleSymbol)(new SimpleSymbol("Partage$Click")).readResolve();
         startActivityName = (SimpleSymbol)(new SimpleSymbol("StartActivity")).readResolve();
         extraValueName = (SimpleSymbol)(new SimpleSymbol("ExtraValue")).readResolve();
         extraKeyName = (SimpleSymbol)(new SimpleSymbol("ExtraKey")).readResolve();
         dataTypeName = (SimpleSymbol)(new SimpleSymbol("DataType")).readResolve();
         actionName = (SimpleSymbol)(new SimpleSymbol("Action")).readResolve();
         partageActivityStarterName = (SimpleSymbol)(new SimpleSymbol("ActivityStarterPartage")).readResolve();
         partageButtonClassNameCopy = new FString("com.google.appinventor.components.runtime.Button");
         // Widths, font sizes and alignment are kept as Kawa IntNum constants so that they reach
         // the runtime as Scheme numbers.
         widthValue = IntNum.make(-2);
         widthName = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
         textName = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
         fontSizeValue = IntNum.make(15);
         fontSizeName = (SimpleSymbol)(new SimpleSymbol("FontSize")).readResolve();
         fontBoldName = (SimpleSymbol)(new SimpleSymbol("FontBold")).readResolve();
         partageName = (SimpleSymbol)(new SimpleSymbol("Partage")).readResolve();
         partageButtonClassName = new FString("com.google.appinventor.components.runtime.Button");
         titleName = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
         themeName = (SimpleSymbol)(new SimpleSymbol("Theme")).readResolve();
         sizingName = (SimpleSymbol)(new SimpleSymbol("Sizing")).readResolve();
         showListsAsJsonName = (SimpleSymbol)(new SimpleSymbol("ShowListsAsJson")).readResolve();
         booleanType = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
         scrollableName = (SimpleSymbol)(new SimpleSymbol("Scrollable")).readResolve();
         screenOrientationName = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
         // colours are stored as two words so the ARGB value stays positive
         primaryColorDarkValue = IntNum.make(new int[]{-12303292, 0});
         primaryColorDarkName = (SimpleSymbol)(new SimpleSymbol("PrimaryColorDark")).readResolve();
         primaryColorValue = IntNum.make(new int[]{-12303292, 0});
         primaryColorName = (SimpleSymbol)(new SimpleSymbol("PrimaryColor")).readResolve();
         backgroundColorValue = IntNum.make(new int[]{-12303292, 0});
         backgroundColorName = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
         appNameName = (SimpleSymbol)(new SimpleSymbol("AppName")).readResolve();
         alignHorizontalValue = IntNum.make(3);
         alignHorizontalName = (SimpleSymbol)(new SimpleSymbol("AlignHorizontal")).readResolve();
         numberType = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
         accentColorValue = IntNum.make(new int[]{-16776961, 0});
         accentColorName = (SimpleSymbol)(new SimpleSymbol("AccentColor")).readResolve();
         textType = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
         aboutScreenName = (SimpleSymbol)(new SimpleSymbol("AboutScreen")).readResolve();
         theNullValueName = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
         getMessageName = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
         plusName = (SimpleSymbol)(new SimpleSymbol("Plus")).readResolve();
      } catch (Throwable exception) {
         // Any failure while building the constants is rethrown unchanged, so class initialisation
         // fails with that exception.
         throw rethrow(exception);
      }
   }

   /**
    * Single-argument lookup. Unbound names give Boolean.FALSE, which callers such as
    * dispatchGenericEvent test for.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Runnable entry point that $define calls. It saves the caller's consumer and installs
    * VoidConsumer, so values that run(CallContext) writes to its result consumer are dropped. Any
    * Throwable from the build is caught and passed, together with the saved consumer, to
    * ModuleBody.runCleanup.
    */
   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer consumer = $ctx.consumer;
      $ctx.consumer = VoidConsumer.instance;
      Throwable failure;
      try {
         this.run($ctx);
         failure = null;
      } catch (Throwable exception) {
         failure = exception;
      }
      ModuleBody.runCleanup($ctx, failure, consumer);
   }

   /**
    * Declares the whole screen. Each component is handled by a pair of branches on the REPL flag.
    * In the REPL, addComponentWithinRepl creates it at once with its non-Alt thunk; otherwise a
    * descriptor carrying the Alt thunk is queued for $define. Click handlers and their event
    * registrations follow the same split. The symbol Plus is used throughout as the form name and
    * as the container of every component.
    */
   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      // Runs the runtime module's body so its definitions exist before this method reads them.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      SimpleSymbol formName = plusName;
      // Both environment names come from the form symbol: Plus for handlers and components,
      // Plus-global-vars for global variables.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(formName));
      FString globalVarsName = strings.stringAppend(misc.symbol$To$String(formName), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
      // Cleared until $define has finished building, at which point $define sets it to this
      // instance.
      Plus.Plus = null;
      this.form$Mnname$Mnsymbol = formName;
      // Resetting every queue makes a repeated run start from empty lists instead of adding a
      // second copy of each descriptor.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // The REPL flag is tested by identity against Boolean.FALSE, so any other value, null
      // included, selects the immediate path.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(formName, aboutScreenName, "Cette application a été conçue par Jean Exemple. Si vous l'appréciez, dites sur le Google Play  .<!--", textType);
         runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
         runtime.setAndCoerceProperty$Ex(formName, alignHorizontalName, alignHorizontalValue, numberType);
         runtime.setAndCoerceProperty$Ex(formName, appNameName, "IMC", textType);
         runtime.setAndCoerceProperty$Ex(formName, backgroundColorName, backgroundColorValue, numberType);
         runtime.setAndCoerceProperty$Ex(formName, primaryColorName, primaryColorValue, numberType);
         runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkName, primaryColorDarkValue, numberType);
         runtime.setAndCoerceProperty$Ex(formName, screenOrientationName, "unspecified", textType);
         runtime.setAndCoerceProperty$Ex(formName, scrollableName, Boolean.TRUE, booleanType);
         runtime.setAndCoerceProperty$Ex(formName, showListsAsJsonName, Boolean.FALSE, booleanType);
         runtime.setAndCoerceProperty$Ex(formName, sizingName, "Responsive", textType);
         runtime.setAndCoerceProperty$Ex(formName, themeName, "Classic", textType);
         // Only the final setter's result is written to the result consumer. When entered through
         // run(), that consumer is the VoidConsumer.
         Values.writeValues(runtime.setAndCoerceProperty$Ex(formName, titleName, "Plus", textType), $result);
      } else {
         // Outside the REPL the same property settings are deferred: $define forces a Promise
         // wrapping formThunk (selector 20, formProps) before any component is constructed.
         this.addToFormDoAfterCreation(new Promise(formThunk));
      }

      // The field is cleared first. Outside the REPL, $define later stores the newly built Button
      // here by name.
      this.Partage = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, partageButtonClassName, partageName, partageButtonThunk), $result);
      } else {
         this.addToComponents(formName, partageButtonClassNameCopy, partageName, partageButtonThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         // The handler is bound under the symbol Partage$Click, which dispatchEvent looks up when
         // the component Partage raises Click.
         runtime.addToCurrentFormEnvironment(partageClickName, this.Partage$Click);
      } else {
         this.addToFormEnvironment(partageClickName, this.Partage$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Partage", "Click");
      } else {
         // Queued as the pair (Partage . Click); $define registers it for delegation once the form
         // exists.
         this.addToEvents(partageName, clickName);
      }

      this.Store = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, storeButtonClassName, storeName, storeButtonThunk), $result);
      } else {
         this.addToComponents(formName, storeButtonClassNameCopy, storeName, storeButtonThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(storeClickName, this.Store$Click);
      } else {
         this.addToFormEnvironment(storeClickName, this.Store$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Store", "Click");
      } else {
         this.addToEvents(storeName, clickName);
      }

      this.Mail = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, mailButtonClassName, mailName, mailButtonThunk), $result);
      } else {
         this.addToComponents(formName, mailButtonClassNameCopy, mailName, mailButtonThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(mailClickName, this.Mail$Click);
      } else {
         this.addToFormEnvironment(mailClickName, this.Mail$Click);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Mail", "Click");
      } else {
         this.addToEvents(mailName, clickName);
      }

      // Image1 has no event handler, so only its component descriptor is queued.
      this.Image1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, imageClassName, image1Name, image1Thunk), $result);
      } else {
         this.addToComponents(formName, imageClassNameCopy, image1Name, image1ThunkAlt);
      }

      // The three ActivityStarters are added last. Their property thunks give each starter its
      // intent settings, which the click handlers complete or reuse when they call StartActivity.
      this.ActivityStarterPartage = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, partageActivityStarterClassName, partageActivityStarterName, partageActivityThunk), $result);
      } else {
         this.addToComponents(formName, partageActivityStarterClassNameCopy, partageActivityStarterName, partageActivityThunkAlt);
      }

      this.ActivityStarterStore = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, storeActivityStarterClassName, storeActivityStarterName, storeActivityThunk), $result);
      } else {
         this.addToComponents(formName, storeActivityStarterClassNameCopy, storeActivityStarterName, storeActivityThunkAlt);
      }

      this.ActivityStarterMail = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(formName, mailActivityStarterClassName, mailActivityStarterName, mailActivityThunk), $result);
      } else {
         this.addToComponents(formName, mailActivityStarterClassNameCopy, mailActivityStarterName, mailActivityThunkAlt);
      }

      runtime.initRuntime();
   }

   /**
    * Sets the screen's designer properties on the form named Plus, in the same order as the REPL
    * branch of run, and returns the result of the final Title setter. formThunk (selector 20)
    * reaches this routine.
    */
   static Object formProps() throws Throwable {
      SimpleSymbol formName = plusName;
      runtime.setAndCoerceProperty$Ex(formName, aboutScreenName, "Cette application a été conçue par Jean Exemple. Si vous l'appréciez, dites sur le Google Play  .<!--", textType);
      runtime.setAndCoerceProperty$Ex(formName, accentColorName, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, alignHorizontalName, alignHorizontalValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, appNameName, "IMC", textType);
      runtime.setAndCoerceProperty$Ex(formName, backgroundColorName, backgroundColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, primaryColorName, primaryColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, primaryColorDarkName, primaryColorDarkValue, numberType);
      runtime.setAndCoerceProperty$Ex(formName, screenOrientationName, "unspecified", textType);
      runtime.setAndCoerceProperty$Ex(formName, scrollableName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, showListsAsJsonName, Boolean.FALSE, booleanType);
      runtime.setAndCoerceProperty$Ex(formName, sizingName, "Responsive", textType);
      runtime.setAndCoerceProperty$Ex(formName, themeName, "Classic", textType);
      return runtime.setAndCoerceProperty$Ex(formName, titleName, "Plus", textType);
   }

   /**
    * Property routine for the Partage button: bold text, font size 15, its label and the width
    * value. The Alt twin below has an identical body; the REPL path uses this one and the queued
    * path uses the Alt one.
    */
   static Object partageButtonProps() throws Throwable {
      SimpleSymbol component = partageName;
      runtime.setAndCoerceProperty$Ex(component, fontBoldName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(component, fontSizeName, fontSizeValue, numberType);
      runtime.setAndCoerceProperty$Ex(component, textName, "Partager l'application", textType);
      return runtime.setAndCoerceProperty$Ex(component, widthName, widthValue, numberType);
   }

   static Object partageButtonPropsAlt() throws Throwable {
      SimpleSymbol component = partageName;
      runtime.setAndCoerceProperty$Ex(component, fontBoldName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(component, fontSizeName, fontSizeValue, numberType);
      runtime.setAndCoerceProperty$Ex(component, textName, "Partager l'application", textType);
      return runtime.setAndCoerceProperty$Ex(component, widthName, widthValue, numberType);
   }

   /**
    * Click handler for Partage. It first marks this form as the runtime's current form, then sets
    * all four intent properties on ActivityStarterPartage before every StartActivity. The ExtraKey
    * given by partageActivityProps at start-up is therefore replaced here by the full extra key,
    * and the shared text becomes the extra value.
    */
   public Object Partage$Click() throws Throwable {
      runtime.setThisForm();
      SimpleSymbol starter = partageActivityStarterName;
      runtime.setAndCoerceProperty$Ex(starter, actionName, "android.intent.action.SEND", textType);
      runtime.setAndCoerceProperty$Ex(starter, dataTypeName, "text/plain", textType);
      runtime.setAndCoerceProperty$Ex(starter, extraKeyName, "android.intent.extra.TEXT", textType);
      runtime.setAndCoerceProperty$Ex(starter, extraValueName, "<p>Bonjour,</p> <p>Voici IMC,</p> <p>une application Android pour calculer facilement l'indice de masse corporelle</p> <p>https://play.google.com/store/apps/details?id=valvadex.ai_exampledev.IMC</p>", textType);
      return runtime.callComponentMethod(starter, startActivityName, LList.Empty, LList.Empty);
   }

   /**
    * Property routine for the Store button, with the same bold, size and width values as the other
    * buttons and its own label. Its Alt twin is identical.
    */
   static Object storeButtonProps() throws Throwable {
      SimpleSymbol component = storeName;
      runtime.setAndCoerceProperty$Ex(component, fontBoldName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(component, fontSizeName, fontSizeValue, numberType);
      runtime.setAndCoerceProperty$Ex(component, textName, "Commenter sur le Play Store", textType);
      return runtime.setAndCoerceProperty$Ex(component, widthName, widthValue, numberType);
   }

   static Object storeButtonPropsAlt() throws Throwable {
      SimpleSymbol component = storeName;
      runtime.setAndCoerceProperty$Ex(component, fontBoldName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(component, fontSizeName, fontSizeValue, numberType);
      runtime.setAndCoerceProperty$Ex(component, textName, "Commenter sur le Play Store", textType);
      return runtime.setAndCoerceProperty$Ex(component, widthName, widthValue, numberType);
   }

   /**
    * Only DataUri is set on click. The Action of ActivityStarterStore comes from
    * storeActivityProps, which runs during start-up.
    */
   public Object Store$Click() throws Throwable {
      runtime.setThisForm();
      SimpleSymbol starter = storeActivityStarterName;
      runtime.setAndCoerceProperty$Ex(starter, dataUriName, "https://play.google.com/store/apps/details?id=valvadex.ai_exampledev.IMC", textType);
      return runtime.callComponentMethod(starter, startActivityName, LList.Empty, LList.Empty);
   }

   /**
    * Property routine for the Mail button, matching the other buttons apart from its label. Its
    * Alt twin is identical.
    */
   static Object mailButtonProps() throws Throwable {
      SimpleSymbol component = mailName;
      runtime.setAndCoerceProperty$Ex(component, fontBoldName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(component, fontSizeName, fontSizeValue, numberType);
      runtime.setAndCoerceProperty$Ex(component, textName, "Envoyer un email au développeur", textType);
      return runtime.setAndCoerceProperty$Ex(component, widthName, widthValue, numberType);
   }

   static Object mailButtonPropsAlt() throws Throwable {
      SimpleSymbol component = mailName;
      runtime.setAndCoerceProperty$Ex(component, fontBoldName, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(component, fontSizeName, fontSizeValue, numberType);
      runtime.setAndCoerceProperty$Ex(component, textName, "Envoyer un email au développeur", textType);
      return runtime.setAndCoerceProperty$Ex(component, widthName, widthValue, numberType);
   }

   /**
    * Starts ActivityStarterMail without changing its properties, so the action and data URI come
    * entirely from mailActivityProps.
    */
   public Object Mail$Click() throws Throwable {
      runtime.setThisForm();
      return runtime.callComponentMethod(mailActivityStarterName, startActivityName, LList.Empty, LList.Empty);
   }

   /**
    * Sets the Picture of Image1 to the file name mail.jpg. The Alt twin is identical.
    */
   static Object image1Props() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(image1Name, pictureName, "mail.jpg", textType);
   }

   static Object image1PropsAlt() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(image1Name, pictureName, "mail.jpg", textType);
   }

   /**
    * Start-up intent settings for ActivityStarterPartage. Partage$Click overwrites all three
    * before each start.
    */
   static Object partageActivityProps() throws Throwable {
      SimpleSymbol starter = partageActivityStarterName;
      runtime.setAndCoerceProperty$Ex(starter, actionName, "android.intent.action.SEND", textType);
      runtime.setAndCoerceProperty$Ex(starter, dataTypeName, "text/plain", textType);
      return runtime.setAndCoerceProperty$Ex(starter, extraKeyName, "EXTRA_TEXT", textType);
   }

   static Object partageActivityPropsAlt() throws Throwable {
      SimpleSymbol starter = partageActivityStarterName;
      runtime.setAndCoerceProperty$Ex(starter, actionName, "android.intent.action.SEND", textType);
      runtime.setAndCoerceProperty$Ex(starter, dataTypeName, "text/plain", textType);
      return runtime.setAndCoerceProperty$Ex(starter, extraKeyName, "EXTRA_TEXT", textType);
   }

   /**
    * Gives ActivityStarterStore its action; Store$Click adds the data URI.
    */
   static Object storeActivityProps() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(storeActivityStarterName, actionName, "android.intent.action.VIEW", textType);
   }

   static Object storeActivityPropsAlt() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(storeActivityStarterName, actionName, "android.intent.action.VIEW", textType);
   }

   /**
    * Gives ActivityStarterMail both its action and its data URI, the only settings Mail$Click
    * relies on.
    */
   static Object mailActivityProps() throws Throwable {
      SimpleSymbol starter = mailActivityStarterName;
      runtime.setAndCoerceProperty$Ex(starter, actionName, "android.intent.action.VIEW ", textType);
      return runtime.setAndCoerceProperty$Ex(starter, dataUriName, "mailto:contact@imc-app.example ?subject=A propos de l'application IMC", textType);
   }

   static Object mailActivityPropsAlt() throws Throwable {
      SimpleSymbol starter = mailActivityStarterName;
      runtime.setAndCoerceProperty$Ex(starter, actionName, "android.intent.action.VIEW ", textType);
      return runtime.setAndCoerceProperty$Ex(starter, dataUriName, "mailto:contact@imc-app.example ?subject=A propos de l'application IMC", textType);
   }

   /**
    * Value thunk (selector 18) for the *the-null-value* global variable that $define queues.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * dispatchGenericEvent uses this to build handler names; for example, a Button gives Button. A
    * null argument throws NullPointerException.
    */
   public String getSimpleName(Object object) {
      return object.getClass().getSimpleName();
   }

   /**
    * Classic mode is switched on before the base Form's onCreate, in line with the Theme value
    * Classic that formProps assigns.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   /**
    * Writes the message to the Android log while the form's debug flag is on.
    */
   public void androidLogForm(Object message) {
      // Any flag value other than the Boolean.FALSE constant, null included, turns logging on.
      if (this.$Stdebug$Mnform$St != Boolean.FALSE) {
         Log.i("YAIL", String.valueOf(message));
      }
   }

   /**
    * Rebinding a name replaces its old value. The log text is built even when logging is off,
    * because formatting happens before androidLogForm checks the flag.
    */
   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * Falls back to defaultValue when the environment has not been created yet or the name is
    * unbound. A missing handler or component therefore yields the caller's default instead of an
    * error.
    */
   public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
      Environment environment = this.form$Mnenvironment;
      return environment != null && environment.isBound(name) ? environment.get(name) : defaultValue;
   }

   /**
    * Reads form$Mnenvironment without the null test that the lookup has, so run must already have
    * created the environment.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Same as addToFormEnvironment, but binds into the global-variable environment.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   /**
    * Each entry is a pair (component . eventName). New pairs go to the front, and $define walks
    * the list without reversing it.
    */
   public void addToEvents(Object component, Object eventName) {
      this.events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Each descriptor is the list (container type name thunk). After reversing the queue into
    * declaration order, $define reads the parts back with car, cadr, caddr and cadddr.
    */
   public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
      this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
   }

   /**
    * Entries have the form (var valueThunk). $define calls each thunk and binds the result in the
    * global-variable environment.
    */
   public void addToGlobalVars(Object var, Object valueThunk) {
      this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valueThunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * $define reverses this list and forces each entry with misc.force, so thunks run in the order
    * they were added.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * A null error is sent as a null string instead of calling toString.
    */
   public void sendError(Object error) {
      RetValManager.sendError(error == null ? null : error.toString());
   }

   /**
    * Gets the message by looking up the getMessage named part of ex and calling it with no
    * arguments. It then shows a runtime error alert with an End Application button. A
    * YailRuntimeError supplies its own error type; anything else uses Runtime Error. Any failure,
    * including one from the message lookup, escapes unchecked through rethrow.
    */
   public void processException(Object ex) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
               ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error",
               "End Application");
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Runs the handler for the event and returns true when it counts as handled. For example, a
    * Click from the Partage button turns Partage into a symbol, finds it bound to that same Button
    * object, and applies the handler found by lookupHandler to the event arguments as a list. A
    * name bound to a different object returns false. A name not bound at all also unregisters the
    * event, so it is no longer delegated to this form.
    */
   @Override
   public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
      try {
         SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
         boolean handled = false;
         if (this.isBoundInFormEnvironment(componentSymbol)) {
            // The identity check stops an event from a component that is no longer the one bound
            // under its name from running the handler.
            if (this.lookupInFormEnvironment(componentSymbol) == component) {
               Object handler = this.lookupHandler(componentName, eventName);

               try {
                  Scheme.apply.apply2(handler, LList.makeList(args, 0));
                  handled = true;
               } catch (StopBlocksExecution exception) {
                  // A StopBlocksExecution counts as handled only when throw_name returns a value
                  // other than Boolean.FALSE.
                  if (throw_name.throwName.apply1(exception) != Boolean.FALSE) {
                     handled = true;
                  }
               } catch (PermissionException exception) {
                  exception.printStackTrace();
                  // Only a PermissionNeeded event raised by the form itself is shown as an error
                  // alert. Every other permission failure becomes a PermissionDenied event
                  // carrying the permission that was needed.
                  if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
                     this.processException(exception);
                  } else {
                     this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
                  }
               } catch (Throwable exception) {
                  // Other failures are logged, printed and shown through processException, and
                  // handled stays false.
                  this.androidLogForm(exception.getMessage());
                  exception.printStackTrace();
                  this.processException(exception);
               }
            }
         } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         }

         return handled;
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   @Override
   public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
      FString handlerName = strings.stringAppend(new Object[]{"any$", this.getSimpleName(component), "$", eventName});
      SimpleSymbol handlerSymbol = misc.string$To$Symbol(handlerName);
      Object handler = this.lookupInFormEnvironment(handlerSymbol);
      if (handler != Boolean.FALSE) {
         try {
            // The handler receives the component, then notAlreadyHandled as a Boolean, then the
            // event arguments. A StopBlocksExecution ends it quietly. Permission failures and
            // other exceptions are treated as in dispatchEvent.
            Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution exception) {
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
               this.processException(exception);
            } else {
               this.PermissionDenied(component, eventName, exception.getPermissionNeeded());
            }
         } catch (Throwable exception) {
            this.androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }
   }

   /**
    * Null names are passed on as null strings. The result is the handler bound under the name
    * EventDispatcher.makeFullEventName builds, or Boolean.FALSE when nothing is bound there.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      String component = componentName == null ? null : componentName.toString();
      String event = eventName != null ? eventName.toString() : null;
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component, event)));
   }

   /**
    * Builds the screen from the queues run leaves behind. The steps run in a fixed order: events
    * are registered, after-creation thunks forced, components constructed and bound, globals
    * created, property thunks run, and finally each component is initialised. A YailRuntimeError
    * in any step after event registration is shown through processException and skips the steps
    * that follow it.
    */
   @Override
   public void $define() {
      try {
         // Scheme becomes the default language before run evaluates anything.
         Language.setDefaults(Scheme.getInstance());

         try {
            // An Exception while declaring the form is reported, but $define still goes on with
            // whatever was queued before the failure.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         Plus.Plus = this;
         // Binding the form under its own name must come before component creation. Every queued
         // descriptor names Plus as its container, and the loop below looks containers up in this
         // environment.
         this.addToFormEnvironment(plusName, this);

         Pair eventPair;
         // Events register newest first because this list is not reversed; with the queue built by
         // run, the order is Mail, Store, then Partage.
         for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = eventPair.getCdr()) {
            try {
               eventPair = (Pair)events;
            } catch (ClassCastException exception) {
               throw new WrongType(exception, "arg0", -2, events);
            }

            Object eventInfo = eventPair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameText = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            String eventNameText = eventName == null ? null : eventName.toString();
            EventDispatcher.registerEventForDelegation(this, componentNameText, eventNameText);
         }

         try {
            // Reversing restores declaration order: Partage, Store, Mail, Image1, then the three
            // ActivityStarters. This same list drives all three component passes below.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Consed onto the front of the globals queue, so after reversal this variable comes
            // last.
            this.addToGlobalVars(theNullValueName, nullValueThunk);

            Pair thunkPair;
            for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = thunkPair.getCdr()) {
               try {
                  thunkPair = (Pair)thunks;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "arg0", -2, thunks);
               }

               // Outside the REPL this forces the Promise for formThunk, which applies the form
               // properties before any component exists.
               misc.force(thunkPair.getCar());
            }

            Pair componentPair;
            for (Object descriptors = components; descriptors != LList.Empty; descriptors = componentPair.getCdr()) {
               try {
                  componentPair = (Pair)descriptors;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "arg0", -2, descriptors);
               }

               Object componentInfo = componentPair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               Object componentType = lists.cadr.apply1(componentInfo);
               Object containerName = lists.car.apply1(componentInfo);

               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol)containerName;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "lookup-in-form-environment", 0, containerName);
               }

               Object container = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make builds an instance of the named class with the container as its only
               // constructor argument. The new object is stored in the field of the same name and
               // bound in the form environment, which is the object dispatchEvent's identity check
               // compares against.
               Object componentObject = Invoke.make.apply2(componentType, container);
               SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol)componentName;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "add-to-form-environment", 0, componentName);
               }

               this.addToFormEnvironment(componentSymbol, componentObject);
            }

            Pair varPair;
            for (Object varValuePairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValuePairs != LList.Empty; varValuePairs = varPair.getCdr()) {
               try {
                  varPair = (Pair)varValuePairs;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "arg0", -2, varValuePairs);
               }

               Object varValue = varPair.getCar();
               Object var = lists.car.apply1(varValue);
               Object valueThunk = lists.cadr.apply1(varValue);

               Symbol varSymbol;
               try {
                  varSymbol = (Symbol)var;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "add-to-global-var-environment", 0, var);
               }

               // Each value thunk is called now; for *the-null-value*, nullValue returns null.
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
            }

            Pair initPair;
            for (Object descriptors = components; descriptors != LList.Empty; descriptors = initPair.getCdr()) {
               try {
                  initPair = (Pair)descriptors;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "arg0", -2, descriptors);
               }

               Object componentInfo = initPair.getCar();
               Object initThunk = lists.cadddr.apply1(componentInfo);
               // A thunk slot holding Boolean.FALSE means there are no properties to set. Every
               // descriptor queued by run carries an Alt property thunk.
               if (initThunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(initThunk);
               }
            }

            Pair initializePair;
            for (Object descriptors = components; descriptors != LList.Empty; descriptors = initializePair.getCdr()) {
               try {
                  initializePair = (Pair)descriptors;
               } catch (ClassCastException exception) {
                  throw new WrongType(exception, "arg0", -2, descriptors);
               }

               Object componentInfo = initializePair.getCar();
               Object componentName = lists.caddr.apply1(componentInfo);
               // Initialize is called last, reading each component through its field by name, once
               // every component exists and has its properties.
               this.callInitialize(SlotGet.field.apply2(this, componentName));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Registers the module and creates the frame that routes ModuleMethod calls back to this
    * instance. It then builds one ModuleMethod per callable routine, each with a selector that
    * must match a case in Plus$frame. The static thunks are rebuilt on every construction, so once
    * a second Plus is created they route to the newer instance's frame.
    */
   public Plus() {
      ModuleInfo.register(this);
      Plus$frame frame = new Plus$frame();
      frame.form = this;
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
      this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, androidLogFormSymbol, 4097);
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, addToFormEnvironmentSymbol, 8194);
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, lookupInFormEnvironmentSymbol, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, isBoundInFormEnvironmentSymbol, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, addToGlobalVarEnvironmentSymbol, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, addToEventsSymbol, 8194);
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, addToComponentsSymbol, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, addToGlobalVarsSymbol, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, addToFormDoAfterCreationSymbol, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 13, sendErrorSymbol, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 15, dispatchEventSymbol, 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 16, dispatchGenericEventSymbol, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 17, lookupHandlerSymbol, 8194);
      nullValueThunk = new ModuleMethod(frame, 18, null, 0);
      nullValueThunk.setProperty("source-location", "/tmp/runtime1653547476923097656.scm:634");
      this.$define = new ModuleMethod(frame, 19, "$define", 0);
      formThunk = new ModuleMethod(frame, 20, null, 0);
      partageButtonThunk = new ModuleMethod(frame, 21, null, 0);
      partageButtonThunkAlt = new ModuleMethod(frame, 22, null, 0);
      this.Partage$Click = new ModuleMethod(frame, 23, partageClickName, 0);
      storeButtonThunk = new ModuleMethod(frame, 24, null, 0);
      storeButtonThunkAlt = new ModuleMethod(frame, 25, null, 0);
      this.Store$Click = new ModuleMethod(frame, 26, storeClickName, 0);
      mailButtonThunk = new ModuleMethod(frame, 27, null, 0);
      mailButtonThunkAlt = new ModuleMethod(frame, 28, null, 0);
      this.Mail$Click = new ModuleMethod(frame, 29, mailClickName, 0);
      image1Thunk = new ModuleMethod(frame, 30, null, 0);
      image1ThunkAlt = new ModuleMethod(frame, 31, null, 0);
      partageActivityThunk = new ModuleMethod(frame, 32, null, 0);
      partageActivityThunkAlt = new ModuleMethod(frame, 33, null, 0);
      storeActivityThunk = new ModuleMethod(frame, 34, null, 0);
      storeActivityThunkAlt = new ModuleMethod(frame, 35, null, 0);
      mailActivityThunk = new ModuleMethod(frame, 36, null, 0);
      mailActivityThunkAlt = new ModuleMethod(frame, 37, null, 0);
   }

   /**
    * Joins the names of the given symbols into one symbol; for example, Partage and Click give
    * PartageClick. Names are collected onto the front of a list, which reverseInPlace restores to
    * order before string-append. A non-symbol element raises WrongType naming symbol->string.
    */
   public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
      Object result = LList.Empty;
      Object rest = LList.makeList(argsArray, 0);

      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair)rest;
         } catch (ClassCastException exception) {
            throw new WrongType(exception, "arg0", -2, rest);
         }

         rest = pair.getCdr();
         Object element = pair.getCar();

         Symbol symbol;
         try {
            symbol = (Symbol)element;
         } catch (ClassCastException exception) {
            throw new WrongType(exception, "symbol->string", 1, element);
         }

         result = Pair.make(misc.symbol$To$String(symbol), result);
      }

      Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(result));

      CharSequence sequence;
      try {
         sequence = (CharSequence)appended;
      } catch (ClassCastException exception) {
         throw new WrongType(exception, "string->symbol", 1, appended);
      }
      return misc.string$To$Symbol(sequence);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
