/*
 * Runs the app's home screen, building one of two layouts from the saved view preference: a
 * horizontal one with a pager, or a vertical one with seven day items above a habit list. onCreate
 * also opens the billing connection, schedules the daily reminder on first launch and observes the
 * habit list through the ViewModel. Clicks open settings or the add-habit screen, change the
 * selected day, or start the remove-ads purchase flow, and purchase results return through z. The
 * selected day position, the count of shown day items and the habit lists are shared fields that
 * animateItemsIn reads to rebuild the habit adapter. onDestroy closes the billing connection that
 * onCreate opened.
 */
package com.rennenia;

import QuaviRel.Habits;

import app.habit.list.HabitAdapter;
import app.habit.list.HabitPagerAdapter;
import app.habit.dialog.HabitsLoadedCallback;
import app.habit.dialog.HomeSummaryAction;
import app.ui.binding.HomeBinding;
import app.ui.binding.ItemsBinding;
import app.ui.binding.VerticalHomeBinding;
import app.billing.PurchaseManager;
import app.billing.PurchaseQueryListener;
import app.db.HistoryEntry;
import app.model.NameHolder;
import reminder.ReminderHelper;
import ui.AppPrefs;
import ui.CloseClickListener;
import ui.RateClickListener;
import viewmodel.HabitViewModel;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import l.a.a.a.f_2;
import l.a.a.a.g0;
import l.a.a.a.h0;
import l.a.a.a.h_2;
import l.a.a.a.l_2;
import l.a.a.a.t;
import l.a.a.a.w;
import l.a.a.a.x;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityHome extends AppCompatActivity implements View.OnClickListener, h_2, PurchaseManager.PurchaseListener {

    /**
     * Static, so it holds the most recently created home screen past that instance's lifetime;
     * each onCreate overwrites it with the new instance.
     */
    public static Activity activityInstance;
    public static int selectedHabitId;


    public static int mNumberOfLaunches;
    /**
     * Static and replaced each time updateAdsVisibility preloads a new interstitial, so only the
     * latest loaded ad is reachable here.
     */
    public static InterstitialAd interstitialAd;


    /**
     * Request code 1100 is the one onClick passes when it opens ActivitySettings. recreate() runs
     * onCreate again, so any change to the layout or ad preferences made there is read afresh.
     * Results for any other request code are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100) {
            recreate();
        }
    }

    /**
     * Ends the billing connection that onCreate opened on the application context: its purchases
     * receiver and, when the bind went through, the service connection would outlive this screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // billingClient is declared as c_2, but onCreate always assigns a d_2, so this cast holds
        // as long as onCreate ran first.
        l.a.a.a.d_2 client = (l.a.a.a.d_2) billingClient;
        x receiver = client.d.b;
        // The flag on the receiver is set when onCreate registers it and cleared right after
        // unregistering, so a second teardown skips the unregister call.
        if (receiver.b) {
            client.d.a.unregisterReceiver(receiver);
            receiver.b = false;
        }
        // A state other than 0 means onCreate's bind went through.
        if (client.a != 0) {
            client.f.unbindService(client.h);
        }
        // onCreate's connect block answers state 3 with a "closed and can't be reused" result, so
        // once this runs the same client is never bound again.
        client.a = 3;
    }

    /**
     * Created in onCreate around the billing client built there; the remove-ads click reads its
     * product list and activity, and z hands each reported purchase to it.
     */
    public PurchaseManager billingManager;
    /**
     * The day item currently drawn as selected. clearSelection resets these three views, and
     * setSelectedItem replaces them with the newly chosen item. The vertical layout in onCreate
     * seeds them with item7 and its texts.
     */
    public LinearLayout selectedItemLayout;
    public TextView selectedDateView, selectedDayView;
    /**
     * Read in onCreate to pick the layout and to track first run, in updateAdsVisibility for the
     * ads flag, and in onBackPressed for the rating prompt's "app_rated" and "LastTime" values.
     */
    public AppPrefs preferences;
    /**
     * Only one binding is set per onCreate, depending on isHorizontalView: homeBinding for the
     * horizontal layout, verticalBinding for the vertical one. The other stays null, so
     * applyThemeColor works only with the horizontal layout, and the day-item code only with the
     * vertical one.
     */
    public HomeBinding homeBinding;
    public VerticalHomeBinding verticalBinding;
    public List<NameHolder> weekDates = new ArrayList<>();
    public ExecutorService executor;
    public HabitPagerAdapter pagerAdapter;
    public HabitAdapter habitsAdapter;
    /**
     * Together with habitRows and selectedPosition, handed to a fresh HabitAdapter each time
     * animateItemsIn finds the selected position among the visible days.
     */
    public List<Habits> habits = new ArrayList<>();
    public List<List<HistoryEntry>> habitRows = new ArrayList<>();
    public HabitViewModel viewModel;
    /**
     * selectedPosition counts back from item7: item7 is 0 and item1 is 6, as onClick assigns them.
     * Its default of 0 matches the item7 selection onCreate seeds. visibleItemCount is how many
     * day items animateItemsIn shows, starting at item7; a selectedPosition at or above it shows
     * the no-data text instead of the list.
     */
    public int selectedPosition = 0,pendingCount =0,visibleItemCount = 0;
    /**
     * The ActivityHomeCallback that wraps this screen. Each activity instance builds its own when
     * it is constructed.
     */
    public Callback  homeCallback = new ActivityHomeCallback(this);

    /**
     * Assigned in onCreate and torn down in onDestroy; the remove-ads flow reaches its client
     * through billingManager instead.
     */
    public l.a.a.a.c_2 billingClient;
    public Habits habit;


    /**
     * Draws the given day item as selected, with a gray rounded background and bold black text,
     * then records it as the current selection so the next clearSelection can undo it. The caller
     * must call clearSelection first, or the previously selected item stays highlighted. When
     * animate is true, animateItemsIn runs so the habit list is rebuilt for the new position.
     */
    public final void setSelectedItem(boolean animate,int position, LinearLayout itemLayout, TextView dayTextView, TextView dateTextView) {

        // Highlight the selected item
        itemLayout.setBackgroundResource(R.drawable.corner_background_gray);

        dayTextView.setTextColor(getColor(R.color.colorTextBlack)); // Set selected text color
        dateTextView.setTextColor(getColor(R.color.colorTextBlack));

        Typeface bold = getResources().getFont(R.font.geometria_bold);
        dayTextView.setTypeface(bold);
        dateTextView.setTypeface(bold);
        selectedDayView = dayTextView;
        selectedDateView = dateTextView;
        selectedItemLayout = itemLayout;
        selectedPosition =  position;
        if(animate)
            animateItemsIn();
    }

    /**
     * Returns the recorded selection to the regular font and the default text color, and removes
     * its background. The three selection fields must be set already, which the vertical layout in
     * onCreate does; the fields still point at the old item afterwards, until setSelectedItem
     * replaces them.
     */
    public final void clearSelection() {
        // Reset the background and text color of the previously selected item
        selectedItemLayout.setBackground(null);
       selectedDayView.setTextColor(getColor(R.color.colorText)); // Default day color
       selectedDateView.setTextColor(getColor(R.color.colorText)); // Default date color

        Typeface regular = getResources().getFont(R.font.application_font);
       selectedDayView.setTypeface(regular);
       selectedDateView.setTypeface(regular);

    }

    @Override
    public void onBackPressed() {
            // Once "app_rated" is true the prompt never shows again, and back always goes on to
            // getOnBackPressedDispatcher().onBackPressed().
            if(!preferences.sharedPreferences.getBoolean("app_rated",false) ){
                // onCreate writes "LastTime" on the first launch, so the first prompt can appear
                // only four days after that launch. For example, with LastTime at day 0, a back
                // press on day 3 leaves the screen normally and one on day 5 shows the dialog.
                long lastTime = preferences.sharedPreferences.getLong("LastTime", 0);
                // TimeUnit.DAYS.toMillis(4) is 345,600,000 ms. Comparing this against the elapsed
                // time since LastTime decides whether the prompt shows.
                if(System.currentTimeMillis() - lastTime >= TimeUnit.DAYS.toMillis(4)){
                    // Ask for a rating at most once every four days
                    ReminderHelper.prefs = new AppPrefs(this);
                    (ReminderHelper.dialog = new Dialog(this)).requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // ColorDrawable(0) is fully transparent, so only the shape drawn by
                    // dialog_rate_app shows, not the window's default background.
                    ReminderHelper.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    ReminderHelper.dialog.setContentView(R.layout.dialog_rate_app);
                    // A non-cancelable dialog ignores back presses and outside touches, so only
                    // the rate and close buttons wired below can dismiss it.
                    ReminderHelper.dialog.setCancelable(false);
                    ReminderHelper.rateButton = (TextView) ReminderHelper.dialog.findViewById(R.id.rate_button);
                    ReminderHelper.closeButton = (TextView) ReminderHelper.dialog.findViewById(R.id.close_button);
                    ReminderHelper.dialog.show();
                    ReminderHelper.rateButton.setOnClickListener(new RateClickListener(this));
                    ReminderHelper.closeButton.setOnClickListener(new CloseClickListener(this));
                    // Writing the current time restarts the four-day wait from this showing,
                    // whichever button the user presses later.
                    preferences.sharedPreferences.edit().putLong("LastTime", System.currentTimeMillis()).apply();
                    // Returning here consumes the back press: getOnBackPressedDispatcher().onBackPressed() isn't called and
                    // showInterstitial keeps its value.
                    return;}
            }
        getOnBackPressedDispatcher().onBackPressed();
        // updateAdsVisibility reads this flag to preload an interstitial and then clears it. It is
        // set only after the back press has been passed on, never when the rating prompt consumed
        // it.
        ApplicationClass.showInterstitial =true;
    }

    @Override
    public void onClick(View v) {
        // Day-item clicks fill these three locals with the views of the clicked item. The other
        // cases leave them unused.
        TextView dayTextView, dateTextView;
        LinearLayout itemLayout;
        switch (v.getId()) {
            case R.id.settings_btn:
                Intent settingsIntent = new Intent(this, ActivitySettings.class);
                // Started for a result so that onActivityResult can match code 1100 and recreate
                // the screen when settings closes.
                startActivityForResult(settingsIntent, 1100);
                break;
            case R.id.add_habit_btn:
                startActivity(new Intent(this, ActivityAddHabit.class));
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            // itemN is given position 7 - N, so item1 gets 6 and item7 gets 0. This matches
            // animateItemsIn, whose index 0 is item7. clearSelection must run before
            // setSelectedItem, because setSelectedItem overwrites the fields that clearSelection
            // resets.
            case R.id.item1:
                itemLayout= verticalBinding.dateLayout.item1;
                // Find the TextView inside the clicked layout
                dayTextView = verticalBinding.dateLayout.day1;
                dateTextView = verticalBinding.dateLayout.date1;
                clearSelection();
                setSelectedItem(true,6,itemLayout, dayTextView, dateTextView);

                break;

            case R.id.item2:
                itemLayout = verticalBinding.dateLayout.item2;
                // Find the TextView inside the clicked layout
                dayTextView = verticalBinding.dateLayout.day2;
                dateTextView= verticalBinding.dateLayout.date2;
                clearSelection();
                setSelectedItem(true,5,itemLayout, dayTextView, dateTextView);
                break;

            case R.id.item3:
                itemLayout= verticalBinding.dateLayout.item3;

                // Find the TextView inside the clicked layout
                dayTextView = verticalBinding.dateLayout.day3;
                dateTextView= verticalBinding.dateLayout.date3;
                clearSelection();
                setSelectedItem(true,4,itemLayout, dayTextView, dateTextView);
                break;

            case R.id.item4:
                itemLayout = verticalBinding.dateLayout.item4;
                dayTextView = verticalBinding.dateLayout.day4;
                dateTextView= verticalBinding.dateLayout.date4;
                clearSelection();
                setSelectedItem(true,3,itemLayout, dayTextView, dateTextView);
                break;

            case R.id.item5:
                itemLayout= verticalBinding.dateLayout.item5;
                dayTextView= verticalBinding.dateLayout.day5;
                dateTextView= verticalBinding.dateLayout.date5;
                clearSelection();
                setSelectedItem(true,2,itemLayout, dayTextView, dateTextView);
                break;

            case R.id.item6:
                itemLayout= verticalBinding.dateLayout.item6;
                dayTextView = verticalBinding.dateLayout.day6;
                dateTextView= verticalBinding.dateLayout.date6;
                clearSelection();
                setSelectedItem(true,1,itemLayout, dayTextView, dateTextView);
                break;
            case R.id.item7:
                 itemLayout= verticalBinding.dateLayout.item7;
                dayTextView= verticalBinding.dateLayout.day7;
                dateTextView= verticalBinding.dateLayout.date7;
                clearSelection();
                setSelectedItem(true,0,itemLayout, dayTextView, dateTextView);
                break;
            // Starts the purchase flow for the first product the purchase manager holds. Any
            // failure before the purchase screen opens is reported through client.b, and a nonzero
            // response code from the billing call is reported the same way.
            case R.id.remove_ads_btn:

                PurchaseManager manager = billingManager;

                // Add a null and empty check for the skuDetails list
                if (manager.skuDetails == null || manager.skuDetails.isEmpty()) {
                    // With no product list yet, the click only shows a toast and nothing is
                    // started; a later click can succeed once the list is filled.
                    Toast.makeText(manager.activity, "Try again", Toast.LENGTH_LONG).show();
                }else{
                    // Only the first product is bought, so the list built here always holds
                    // exactly one element.
                    SkuDetails skuDetails = manager.skuDetails.get(0);
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                    skuDetailsList.add(skuDetails);

                    // With the single non-null product added just above, only the null check here
                    // is reached. The same-type and same-package loops run only when the list
                    // holds more than one element.
                    if (skuDetailsList.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (SkuDetails obj : skuDetailsList) {
                        if (obj == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skuDetailsList.size() > 1) {
                        SkuDetails skuDetails2 = (SkuDetails) skuDetailsList.get(0);
                        String skuType = skuDetails2.b();
                        for (SkuDetails skuDetails3 : skuDetailsList) {
                            if (!skuType.equals(skuDetails3.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String packageName = skuDetails2.c();
                        for (SkuDetails skuDetails4 : skuDetailsList) {
                            if (!packageName.equals(skuDetails4.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }

                    // Purchase parameters for the first product
                    f_2 flowParams = new f_2(null);
                    flowParams.a = !skuDetailsList.get(0).c().isEmpty();
                    flowParams.b = null;
                    flowParams.e = null;
                    flowParams.c = null;
                    flowParams.d = null;
                    flowParams.f = 0;
                    flowParams.g = skuDetailsList;
                    flowParams.h = false;

                    Activity activity = manager.activity;
                    l.a.a.a.d_2 client = (l.a.a.a.d_2) manager.billingClient;
                    l.a.a.a.g_2 result;
                    // Every `break failed` jumps to the client.b(result) call below, carrying the
                    // result chosen at that point. `break notConnected` first sets result to t.m
                    // and then reaches the same call. Both success paths and the nonzero-response
                    // path return from onClick before reaching either.
                    failed:
                    {
                        notConnected:
                        {
                            // When client.a() returns false, none of the steps below run, and
                            // control falls through to result = t.m.
                            if (client.a()) {
                                ArrayList<SkuDetails> arrayList = new ArrayList<>();
                                arrayList.addAll(flowParams.g);
                                SkuDetails skuDetails1 = arrayList.get(0);
                                String skuType = skuDetails1.b();
                                // A product whose b() type is "subs" goes ahead only when client.i
                                // is true; otherwise the flow stops with t.o.
                                if (skuType.equals("subs") && !client.i) {
                                    l.c.b.b.g.h.a_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    result = t.o;
                                    break failed;
                                }
                                // flowParams.c was set to null above, so isUpdate is false on this
                                // path and neither the update check nor the g0 task applies.
                                boolean isUpdate = flowParams.c != null;
                                if (isUpdate && !client.j) {
                                    l.c.b.b.g.h.a_2.f("BillingClient", "Current client doesn't support subscriptions update.");
                                    result = t.p;
                                    break failed;
                                }
                                // flowParams.a is the only one of these values that can be set
                                // here. So whenever the product has a non-empty c(), client.l_3
                                // must be true, or the flow stops with t.h.
                                if ((flowParams.h || flowParams.b != null || flowParams.e != null || flowParams.f != 0 || flowParams.a) && !client.l_3) {
                                    l.c.b.b.g.h.a_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    result = t.h;
                                    break failed;
                                }
                                // Always passes here because the list holds one product, whatever
                                // client.p is.
                                if (arrayList.size() > 1 && !client.p) {
                                    l.c.b.b.g.h.a_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    result = t.q;
                                    break failed;
                                }
                                // Comma separated list of the products for the log
                                String skuList = "";
                                // Joins the products' string forms with ", " between them and no
                                // separator after the last one. For two products A and B this
                                // gives "A, B"; for the single product here it is just that
                                // product's string.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    String valueOf = String.valueOf(skuList);
                                    String valueOf2 = String.valueOf(arrayList.get(i));
                                    StringBuilder sb = new StringBuilder(valueOf.length() + valueOf2.length());
                                    sb.append(valueOf);
                                    sb.append(valueOf2);
                                    skuList = sb.toString();
                                    if (i < arrayList.size() - 1) {
                                        skuList = String.valueOf(skuList).concat(", ");
                                    }
                                }
                                // 41 is the combined length of "Constructing buy intent for " (28
                                // characters) and ", item type: " (13 characters), so the builder
                                // is sized exactly for the message.
                                StringBuilder sb2 = new StringBuilder((String.valueOf(skuList).length() + 41) + skuType.length());
                                sb2.append("Constructing buy intent for ");
                                sb2.append(skuList);
                                sb2.append(", item type: ");
                                sb2.append(skuType);
                                l.c.b.b.g.h.a_2.c("BillingClient", sb2.toString());
                                Callable buyIntentTask;
                                // When client.l_3 is true, the extras bundle built below goes to
                                // an h0 task. Otherwise an update uses g0 and anything else uses
                                // l_2, and neither of those gets the bundle.
                                if (client.l_3) {
                                    boolean pendingEnabled = client.m;
                                    boolean pendingSupported = client.q;
                                    String str3 = client.b;
                                    // Each optional value is added to the bundle only when it is
                                    // set, so the service receives only the keys that apply to
                                    // this purchase.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", str3);
                                    if (flowParams.f != 0) {
                                        bundle.putInt("prorationMode", flowParams.f);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        bundle.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.e)) {
                                        bundle.putString("obfuscatedProfileId", flowParams.e);
                                    }
                                    if (flowParams.h) {
                                        bundle.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        ArrayList arrayList4 = new ArrayList();
                                        arrayList4.add(flowParams.c);
                                        bundle.putStringArrayList("skusToReplace", arrayList4);

                                    }
                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                        bundle.putString("oldSkuPurchaseToken", flowParams.d);
                                    }
                                    // Pending purchases are requested only when both client flags
                                    // are true; if either is false the key is left out entirely.
                                    if (pendingEnabled && pendingSupported) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    // The first product's d() token is sent on its own here, and
                                    // again inside the list collected below.
                                    if (!skuDetails1.d().isEmpty()) {
                                        bundle.putString("skuDetailsToken", skuDetails1.d());
                                    }
                                    // The two lists differ: arrayList5 gets only non-empty d()
                                    // tokens, while offerTokens gets exactly one entry per
                                    // product, "" where the product has none, so its positions
                                    // match the product list.
                                    ArrayList<String> arrayList5 = new ArrayList<>();
                                    ArrayList<String> offerTokens = new ArrayList<>();
                                    boolean hasOfferToken = false;
                                    for (SkuDetails skuDetails5 : arrayList) {
                                        if (!skuDetails5.d().isEmpty()) {
                                            arrayList5.add(skuDetails5.d());
                                        }
                                        // Field a of each product is parsed as JSON. If it is not
                                        // valid JSON the token stays "", the product still gets
                                        // its slot in the list, and hasOfferToken is left as it
                                        // was.
                                        String str = skuDetails5.a;
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(str).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // No offer token for this product
                                        }
                                        offerTokens.add(offerIdToken);
                                        hasOfferToken |= !TextUtils.isEmpty(offerIdToken);
                                    }
                                    if (!arrayList5.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", arrayList5);
                                    }
                                    // When any product carries an offer token, client.p must be
                                    // true, or the flow stops with t.i before anything is
                                    // requested.
                                    if (hasOfferToken) {
                                        if (!client.p) {
                                            result = t.i;
                                            break failed;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                    }
                                    if (!TextUtils.isEmpty(skuDetails1.c())) {
                                        bundle.putString("skuPackageName", skuDetails1.c());
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // Products after the first are listed by their a() values
                                    // under "additionalSkus". With one product this block is
                                    // skipped.
                                    if (arrayList.size() > 1) {
                                        ArrayList<String> arrayList6 = new ArrayList<>(arrayList.size() - 1);
                                        for (int i = 1; i < arrayList.size(); i++) {
                                            arrayList6.add(arrayList.get(i).a());
                                        }
                                        bundle.putStringArrayList("additionalSkus", arrayList6);
                                    }
                                    // PROXY_PACKAGE is read from the intent that started the
                                    // purchase manager's activity. When the named package is not
                                    // installed, the version is sent as "package not found" and
                                    // the flow continues.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", stringExtra);
                                        try {
                                            bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException unused) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // The second argument is 9 when client.m is true, otherwise 7
                                    // when flowParams.h is true, otherwise 6. Since h was set to
                                    // false above, only 9 or 6 can occur here.
                                    buyIntentTask = new h0(client, client.m ? 9 : flowParams.h ? 7 : 6, skuDetails1, skuType, flowParams, bundle);
                                } else if (isUpdate) {
                                    buyIntentTask = new g0(client, flowParams, skuDetails1);
                                } else {
                                    buyIntentTask = new l_2(client, skuDetails1, skuType);
                                }
                                // The task is submitted with a 5000 ms value, and get then waits
                                // up to 5000 ms on the thread running onClick, which holds up the
                                // click handler until the bundle arrives or the wait runs out.
                                Future future = client.c(buyIntentTask, 5000L, null);
                                try {
                                    Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // The response code and debug message are both read from the
                                    // returned bundle. A nonzero code is wrapped with the message
                                    // into a result for client.b, and onClick returns without
                                    // opening the purchase screen.
                                    int responseCode = l.c.b.b.g.h.a_2.a(bundle2, "BillingClient");
                                    String debugMessage = l.c.b.b.g.h.a_2.e(bundle2, "BillingClient");

                                    if (responseCode != 0) {
                                        l.c.b.b.g.h.a_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        l.a.a.a.g_2.a_2 resultBuilder = l.a.a.a.g_2.a();
                                        resultBuilder.a = responseCode;
                                        resultBuilder.b = debugMessage;
                                        client.b(resultBuilder.a());
                                        return;
                                    }
                                    // On a zero response, the BUY_INTENT PendingIntent from the
                                    // bundle is passed to ProxyBillingActivity, started from the
                                    // purchase manager's activity; the outcome later arrives
                                    // through z.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                    return;
                                } catch (TimeoutException | CancellationException unused2) {
                                    // 68 is the combined length of "Time out while launching
                                    // billing flow: ; for sku: " (50 characters) and "; try to
                                    // reconnect" (18 characters). A timeout or cancellation during
                                    // get reports t.n.
                                    int length3 = String.valueOf(skuList).length() + 68;
                                    StringBuilder sb3 = new StringBuilder(length3);
                                    sb3.append("Time out while launching billing flow: ; for sku: ");
                                    sb3.append(skuList);
                                    sb3.append("; try to reconnect");
                                    l.c.b.b.g.h.a_2.f("BillingClient", sb3.toString());
                                    result = t.n;
                                    break failed;
                                } catch (Exception unused3) {
                                    // 69 is one more than in the timeout case, because "Exception"
                                    // is one character longer than "Time out". Any other exception
                                    // is reported like a missing connection, with t.m.
                                    int length4 = String.valueOf(skuList).length() + 69;
                                    StringBuilder sb4 = new StringBuilder(length4);
                                    sb4.append("Exception while launching billing flow: ; for sku: ");
                                    sb4.append(skuList);
                                    sb4.append("; try to reconnect");
                                    l.c.b.b.g.h.a_2.f("BillingClient", sb4.toString());
                                    break notConnected;
                                }
                            }
                        }
                        result = t.m;
                    }

                    // Every failure that breaks out of the labelled blocks is reported here
                    // exactly once.
                    client.b(result);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // preferences is created first, because it decides which of the two layouts gets inflated.
        super.onCreate(savedInstanceState);

        preferences = new AppPrefs(this);

        // Both branches look up every required view and throw a NullPointerException naming the
        // missing view's resource, so a layout file missing an id fails at startup, not at first
        // use.
        if (preferences.isHorizontalView()) {
            // Horizontal View
            View rootView = getLayoutInflater().inflate(R.layout.activity_home, null, false);
            // Holds the id of the missing view only long enough to build the exception message; it
            // is not read after a binding is built.
            int id =0;
            LinearLayout root1 = (LinearLayout) rootView;
            ImageView remove_ads_btn1 = (ImageView) rootView.findViewById(R.id.remove_ads_btn);
            if (remove_ads_btn1 == null) {
                id = R.id.remove_ads_btn;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

            } else {
                ImageView settings_btn1 = (ImageView) rootView.findViewById(R.id.settings_btn);
                if (settings_btn1 == null) {
                    id = R.id.settings_btn;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                } else {
                    RelativeLayout top_layout1 = (RelativeLayout) rootView.findViewById(R.id.top_layout);
                    if (top_layout1 == null) {
                        id = R.id.top_layout;
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                    } else {
                        ViewPager viewPager1 = (ViewPager) rootView.findViewById(R.id.viewPager);
                        if (viewPager1 == null) {
                            id = R.id.viewPager;
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                        } else {
                            // Only homeBinding is set in this branch. verticalBinding and the
                            // three selection fields stay null, and so does habitsAdapter, which
                            // only animateItemsIn assigns.
                            this.homeBinding = new HomeBinding((LinearLayout) rootView, root1, remove_ads_btn1, settings_btn1, top_layout1, viewPager1);
                            setContentView(rootView);
                        }
                    }
                }
            }

        } else {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons; it is set only for
            // the vertical layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            View rootView = getLayoutInflater().inflate(R.layout.activity_home_vertical, null, false);
            int id =0;

            ImageView addHabitBtn2 = (ImageView) rootView.findViewById(R.id.add_habit_btn);
            if (addHabitBtn2 == null) {
                id = R.id.add_habit_btn;
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

            } else {
                View dateLayout2 = rootView.findViewById(R.id.date_layout);
                if (dateLayout2 == null) {
                    id = R.id.date_layout;
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                } else {
                    // The seven date texts, seven day texts and seven day items are searched for
                    // inside date_layout, not the whole root, so those ids only need to exist in
                    // that sub-layout.
                    TextView date1 = (TextView) dateLayout2.findViewById(R.id.date1);
                        if (date1 == null) {
                            id = R.id.date1;
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                        } else {
                            TextView date2 = (TextView) dateLayout2.findViewById(R.id.date2);
                            if (date2 == null) {
                                id = R.id.date2;
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                            } else {
                                TextView date3 = (TextView) dateLayout2.findViewById(R.id.date3);
                                if (date3 == null) {
                                    id = R.id.date3;
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                } else {
                                    TextView date4 = (TextView) dateLayout2.findViewById(R.id.date4);
                                    if (date4 == null) {
                                        id = R.id.date4;
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                    } else {
                                        TextView date5 = (TextView) dateLayout2.findViewById(R.id.date5);
                                        if (date5 == null) {
                                            id = R.id.date5;
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                        } else {
                                            TextView date6 = (TextView) dateLayout2.findViewById(R.id.date6);
                                            if (date6 == null) {
                                                id = R.id.date6;
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                            } else {
                                                TextView date7 = (TextView) dateLayout2.findViewById(R.id.date7);
                                                if (date7 == null) {
                                                    id = R.id.date7;
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                } else {
                                                    TextView day1 = (TextView) dateLayout2.findViewById(R.id.day1);
                                                    if (day1 == null) {
                                                        id = R.id.day1;
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                    } else {
                                                        TextView day2 = (TextView) dateLayout2.findViewById(R.id.day2);
                                                        if (day2 == null) {
                                                            id = R.id.day2;
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                        } else {
                                                            TextView day3 = (TextView) dateLayout2.findViewById(R.id.day3);
                                                            if (day3 == null) {
                                                                id = R.id.day3;
                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                            } else {
                                                                TextView day4 = (TextView) dateLayout2.findViewById(R.id.day4);
                                                                if (day4 == null) {
                                                                    id = R.id.day4;
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                } else {
                                                                    TextView day5 = (TextView) dateLayout2.findViewById(R.id.day5);
                                                                    if (day5 == null) {
                                                                        id = R.id.day5;
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                    } else {
                                                                        TextView day6 = (TextView) dateLayout2.findViewById(R.id.day6);
                                                                        if (day6 == null) {
                                                                            id = R.id.day6;
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                        } else {
                                                                            TextView day7 = (TextView) dateLayout2.findViewById(R.id.day7);
                                                                            if (day7 == null) {
                                                                                id = R.id.day7;
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                            } else {
                                                                                LinearLayout item1 = (LinearLayout) dateLayout2.findViewById(R.id.item1);
                                                                                if (item1 == null) {
                                                                                    id = R.id.item1;
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                } else {
                                                                                    LinearLayout item2 = (LinearLayout) dateLayout2.findViewById(R.id.item2);
                                                                                    if (item2 == null) {
                                                                                        id = R.id.item2;
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                    } else {
                                                                                        LinearLayout item3 = (LinearLayout) dateLayout2.findViewById(R.id.item3);
                                                                                        if (item3 == null) {
                                                                                            id = R.id.item3;
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                        } else {
                                                                                            LinearLayout item4 = (LinearLayout) dateLayout2.findViewById(R.id.item4);
                                                                                            if (item4 == null) {
                                                                                                id = R.id.item4;
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                            } else {
                                                                                                LinearLayout item5 = (LinearLayout) dateLayout2.findViewById(R.id.item5);
                                                                                                if (item5 == null) {
                                                                                                    id = R.id.item5;
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                } else {
                                                                                                    LinearLayout item6 = (LinearLayout) dateLayout2.findViewById(R.id.item6);
                                                                                                    if (item6 == null) {
                                                                                                        id = R.id.item6;
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                    } else {
                                                                                                        LinearLayout item7 = (LinearLayout) dateLayout2.findViewById(R.id.item7);
                                                                                                        if (item7 == null) {
                                                                                                            id = R.id.item7;
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                        } else {
                                                                                                            // Groups the date layout with its 7 date texts, 7
                                                                                                            // day texts and 7 day items, in that order. onClick
                                                                                                            // and animateItemsIn later reach them through
                                                                                                            // verticalBinding.dateLayout.
                                                                                                            ItemsBinding itemsBinding2 = new ItemsBinding((LinearLayout) dateLayout2, date1, date2, date3, date4, date5, date6, date7, day1, day2, day3, day4, day5, day6, day7, item1, item2, item3, item4, item5, item6, item7);
                                                                                                            RecyclerView habitsRecyclerView2 = (RecyclerView) rootView.findViewById(R.id.habits_recyclerView);
                                                                                                            if (habitsRecyclerView2 == null) {
                                                                                                                id = R.id.habits_recyclerView;
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                            } else {
                                                                                                                LinearLayout root3 = (LinearLayout) rootView;
                                                                                                                TextView no_data = (TextView) rootView.findViewById(R.id.no_data);
                                                                                                                if (no_data == null) {
                                                                                                                    id = R.id.no_data;
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                                } else {
                                                                                                                    ImageView remove_ads_btn2 = (ImageView) rootView.findViewById(R.id.remove_ads_btn);
                                                                                                                    if (remove_ads_btn2 == null) {
                                                                                                                        id = R.id.remove_ads_btn;
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                                    } else {
                                                                                                                        ImageView settings_btn2 = (ImageView) rootView.findViewById(R.id.settings_btn);
                                                                                                                        if (settings_btn2 == null) {
                                                                                                                            id = R.id.settings_btn;
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                                        } else {
                                                                                                                            CardView top_layout = (CardView) rootView.findViewById(R.id.top_layout);
                                                                                                                            if (top_layout == null) {
                                                                                                                                id = R.id.top_layout;
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

                                                                                                                            } else {
                                                                                                                                // Built only after every view lookup has succeeded.
                                                                                                                                // root3 and rootView are the same view, passed once
                                                                                                                                // as the root and once as a child.
                                                                                                                                this.verticalBinding = new VerticalHomeBinding((LinearLayout) rootView, addHabitBtn2, itemsBinding2, habitsRecyclerView2, root3, no_data, remove_ads_btn2, settings_btn2, top_layout);
                                                                                                                                setContentView(root3);
                                                                                                                                // Seeds the selection with item7, position 0,
                                                                                                                                // matching selectedPosition's default.
                                                                                                                                // clearSelection needs these fields on the first
                                                                                                                                // day-item click, even though setSelectedItem has
                                                                                                                                // not run yet.
                                                                                                                                selectedItemLayout= verticalBinding.dateLayout.item7;
                                                                                                                                selectedDateView = verticalBinding.dateLayout.date7;
                                                                                                                                selectedDayView = verticalBinding.dateLayout.day7;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }
        }
        // activityInstance is set only after the content view is in place. updateAdsVisibility uses it as
        // the context for the interstitial.
        activityInstance = this;
        // The activity is passed twice, once as the Context and once as the h_2 implementation.
        // The result is kept both as billingClient and as the local that the purchase manager
        // receives.
        l.a.a.a.d_2 clientImpl = (l.a.a.a.d_2) (billingClient = new l.a.a.a.d_2(true, this, this));

        billingManager = new PurchaseManager(this, clientImpl, this);

        // Connect the billing client to the Play billing service
        l.a.a.a.c_2 managerClient = billingManager.billingClient;
        // Gets the setup outcome. The non-bind cases below call it directly, while a successful
        // bind only hands it to the connection object.
        PurchaseQueryListener setupListener = new PurchaseQueryListener(billingManager);
        l.a.a.a.d_2 connectingClient = (l.a.a.a.d_2) managerClient;
        // There are four outcomes. A client that already reports a connection gets t.l_3, a client
        // that is connecting (state 1) gets t.d, and a closed client (state 3) gets t.m. Any other
        // state attempts a bind; `break connect` is taken only when bindService succeeds, and
        // every other path reports through setupListener.a below.
        connect:
        {
            l.a.a.a.g_2 setupResult;
            if (connectingClient.a()) {
                l.c.b.b.g.h.a_2.c("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = t.l_3;
            } else {
                int state = connectingClient.a;
                if (state == 1) {
                    l.c.b.b.g.h.a_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                    setupResult = t.d;
                } else if (state == 3) {
                    l.c.b.b.g.h.a_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = t.m;
                } else {
                    // Setting state 1 before binding means that a second connect attempt made
                    // before this one finishes takes the "already connecting" branch instead of
                    // binding twice.
                    connectingClient.a = 1;
                    w broadcastManager = connectingClient.d;
                    x receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The flag prevents a second registration. onDestroy clears it when it
                    // unregisters.
                    if (!receiver.b) {
                        receiverContext.registerReceiver(receiver.c.b, filter);
                        receiver.b = true;
                    }
                    l.c.b.b.g.h.a_2.c("BillingClient", "Starting in-app billing setup.");
                    // The same connection object is passed to bindService below and to
                    // unbindService in onDestroy, so the two calls match.
                    connectingClient.h = connectingClient.new a_2(setupListener, null);
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // The bind intent is limited to the com.android.vending package, and only the
                    // first service the package manager resolves for it is tried.
                    List<ResolveInfo> services = connectingClient.f.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String message;
                            // The resolved service is used only if it belongs to
                            // com.android.vending and has a class name. Otherwise the "doesn't
                            // have valid Play Store" message is logged.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent bindIntent = new Intent(serviceIntent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", connectingClient.b);
                                // With BIND_AUTO_CREATE the service is created if needed. A true
                                // result leaves the block at once, and the setup outcome then
                                // depends on the connection object, not on the call below.
                                if (connectingClient.f.bindService(bindIntent, connectingClient.h, Context.BIND_AUTO_CREATE)) {
                                    l.c.b.b.g.h.a_2.c("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            l.c.b.b.g.h.a_2.f("BillingClient", message);
                        }
                    }
                    // Resetting to 0 lets a later connect attempt retry. It also makes onDestroy
                    // skip unbindService for this failed bind.
                    connectingClient.a = 0;
                    l.c.b.b.g.h.a_2.c("BillingClient", "Billing service unavailable on device.");
                    setupResult = t.c;
                }
            }
            // Reached for every outcome except a successful bind, so the listener is not told
            // twice about one attempt.
            setupListener.a(setupResult);
        }

        // "first_run" defaults to true, so this block runs on the first launch only. It schedules
        // the daily reminder, stores "LastTime" so the rating prompt waits four days from now, and
        // clears the flag.
        if (preferences.sharedPreferences.getBoolean("first_run", true)) {
            ReminderHelper.setDailyReminder(this, true,20,0);
            long currentTimeMillis = System.currentTimeMillis();
            preferences.sharedPreferences.edit().putLong("LastTime", currentTimeMillis).apply();
            preferences.sharedPreferences.edit().putBoolean("first_run", false).apply();
        }
        // The ViewModel is scoped to this activity, and the observer is tied to its lifecycle.
        // HabitsLoadedCallback receives each habit list while the screen is started.
        viewModel = new ViewModelProvider(this).get(HabitViewModel.class);
        viewModel.allHabits.observe(
                this,
                new HabitsLoadedCallback(this)
        );}

    /**
     * Shows or hides the remove-ads button of whichever layout is active, based on the ads
     * preference. While ads are enabled and showInterstitial is set, it also preloads one
     * interstitial.
     */
    public void updateAdsVisibility() {
        ImageView adsCardView;
        if (preferences.isAdsEnabled()) {
            if (preferences.isHorizontalView()) {
                adsCardView = homeBinding.removeAdsBtn; // Horizontal view remove-ads button
            } else {
                adsCardView = verticalBinding.removeAdsBtn; // Vertical view remove-ads button
            }

            adsCardView.setVisibility(View.VISIBLE);
            // onBackPressed sets this flag after passing a back press on. Clearing it below means
            // each setting leads to at most one preload, not one per call.
            if (ApplicationClass.showInterstitial) {
                PackageInfo packageInfo;
                try {
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    packageInfo = null;
                }
                // Interstitials are loaded only when the installed versionCode is above 12; at 12
                // or below the flag is still cleared.
                if (packageInfo.versionCode > 12) {
                    // Preload an interstitial ad
                    interstitialAd = new InterstitialAd(activityInstance);
                    interstitialAd.setAdUnitId(activityInstance.getResources().getString(R.string.adMob_InterstitialAd));
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new HomeSummaryAction(this));
                }
            }
            ApplicationClass.showInterstitial = false;
        } else {
            if (preferences.isHorizontalView()) {
                adsCardView = homeBinding.removeAdsBtn;
            } else {
                adsCardView = verticalBinding.removeAdsBtn;
            }
            // With ads disabled only the button is hidden; showInterstitial is left unchanged.
            adsCardView.setVisibility(View.GONE);
        }
    }

    // Purchase updates reported by the billing client
    public void z(l.a.a.a.g_2 billingResult, List<Purchase> purchases) {
        // Code 0 with a non-null list passes every purchase, in order, to the purchase manager.
        // Code 1 shows "Purchase canceled" and code 7 shows "Already purchased". Any other code,
        // and code 0 with a null list, does nothing.
        if (billingResult.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                billingManager.handlePurchase(purchase);
            }
        } else if ( billingResult.a ==  1) {

            Toast.makeText(this, "Purchase canceled", Toast.LENGTH_LONG).show();

        } else if ( billingResult.a == 7) {
            Toast.makeText(this, "Already purchased", Toast.LENGTH_LONG).show();

        }
    }
    /**
     * Posting to the main looper delays the update until the current message, such as the click
     * that called setSelectedItem, has finished.
     */
    public final void animateItemsIn() {
        // Post the update to the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            // Reads visibleItemCount and selectedPosition when the posted task runs, not when it
            // was posted, so later changes to them before then are included.
            @Override
            public void run() {
                // Show the first visibleItemCount day items, starting from the last one
                for (int i = 0; i < visibleItemCount; i++) {
                    // Index i maps to item(7 - i), so items are counted from item7 back. With
                    // visibleItemCount 3, item7, item6 and item5 are made visible. Items past that
                    // count are left as they are, and indexes of 7 or more match no case and are
                    // skipped.
                    LinearLayout item = null;
                    switch (i) {
                        case 0:
                            item = verticalBinding.dateLayout.item7;
                            break;
                        case 1:
                            item = verticalBinding.dateLayout.item6;
                            break;
                        case 2:
                            item = verticalBinding.dateLayout.item5;
                            break;
                        case 3:
                            item = verticalBinding.dateLayout.item4;
                            break;
                        case 4:
                            item = verticalBinding.dateLayout.item3;
                            break;
                        case 5:
                            item = verticalBinding.dateLayout.item2;
                            break;
                        case 6:
                            item = verticalBinding.dateLayout.item1;
                            break;
                    }
                    if (item != null) {
                        item.setVisibility(View.VISIBLE);
                    }
                    }

                //update dataset
                if(selectedPosition < visibleItemCount){
                    // The position is tested against the same count that was shown. For example,
                    // with 3 visible days, selecting item5 (position 2) builds a new HabitAdapter,
                    // while selecting item4 (position 3) shows the no-data text.
                    verticalBinding.noData.setVisibility(View.GONE);
                    verticalBinding.habitsRecyclerView.setVisibility(View.VISIBLE);
                    habitsAdapter = new HabitAdapter(ActivityHome.this,selectedPosition, habits, habitRows);
                    verticalBinding.habitsRecyclerView.setAdapter(habitsAdapter);
                }else{
                    verticalBinding.habitsRecyclerView.setVisibility(View.GONE);
                    verticalBinding.noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Takes a color resource id, not a color value, and gives the main layout, the top bar and the
     * status bar that color. It reads homeBinding, so it only applies to the horizontal layout.
     */
    public final void applyThemeColor(int colorRes) {
        homeBinding.mainLayout.setBackgroundColor(getColor(colorRes));
        homeBinding.topLayout.setBackgroundColor(getColor(colorRes));
        getWindow().setStatusBarColor(getColor(colorRes));
    }
    /**
     * The declared type of homeCallback; it has no methods, and ActivityHomeCallback implements
     * it.
     */
    public interface Callback {}

    /**
     * The callback HabitLoadTask and CompletionCountTask take from homeCallback: it carries the
     * screen whose habit rows they load.
     */
    public static class ActivityHomeCallback implements Callback {
        /**
         * Set once in the constructor and never replaced, so the callback keeps pointing at the
         * activity that created it.
         */
        public final ActivityHome home;

        public ActivityHomeCallback(ActivityHome home) {
            this.home = home;
        }
    }
}
