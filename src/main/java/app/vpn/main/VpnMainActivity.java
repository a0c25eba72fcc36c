/*
 * Runs the main VPN screen. It builds the views, lets the user pick a server, asks for VPN consent
 * and starts ProxyVpnService with a proxy URL, then reflects connection status in the status area,
 * the timer text and the notification service. A connect goes through connect(), then the consent
 * screen (request code 1985, answered in onActivityResult), then tryConnect. tryConnect either
 * starts the service at once or retries through handler every second for up to 30 seconds. Status
 * comes back through onStatusChanged from the connect button and through onConnectResult from the
 * service. State is shared through static fields of ProxyVpnService, ConnectionState and
 * NoNetworkDialog and through VpnPreferences, and the static connectFrom, disconnectFrom,
 * tryConnectFrom and onConnectClickFrom methods let other classes call private methods.
 */
package app.vpn.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import about.AboutActivity;

import com.flash.vpn.MyApp;
import com.squareup.picasso.Picasso;
import com.vpn.unblock.free.vpnmaster.R;

import far.log.LogActivity;

import java.util.ArrayList;
import java.util.Date;

import net.lorrivel.AppState;
import net.lorrivel.AppUtils;
import net.lorrivel.ConnectClickListener;
import net.lorrivel.ConnectPanel;
import net.lorrivel.ConnectionState;
import net.lorrivel.ConnectionTracker;
import net.lorrivel.Constants;
import net.lorrivel.DisconnectDialog;
import net.lorrivel.DisconnectDialogListener;
import net.lorrivel.MainHandler;
import net.lorrivel.MainPagerAdapter;
import net.lorrivel.NetworkUtils;
import net.lorrivel.NoNetworkDialog;
import net.lorrivel.OnConnectResultListener;
import net.lorrivel.OnStatusChangedListener;
import net.lorrivel.PageItem;
import net.lorrivel.PermissionRequester;
import net.lorrivel.PopupDialog;
import net.lorrivel.RemoteReporter;
import net.lorrivel.RetryConnectRunnable;
import net.lorrivel.ServerManager;
import net.lorrivel.ToolbarActivity;
import net.lorrivel.UpgradeUnavailableDialog;
import net.lorrivel.VpnPreferences;

import notify.NotificationService;

import premium.ui.SubscribeActivity;

import app.ui.servers.ServerListActivity;

import service.ProxyVpnService;

import ui.feedback.page.FeedbackActivity;
import ui.widget.pager.MainViewPager;

/**
 * Acts as click listener for its own views, as status listener of the connect button and as result
 * listener of ProxyVpnService; onDestroy removes the service registration.
 */
public class VpnMainActivity extends ToolbarActivity implements View.OnClickListener, OnStatusChangedListener, OnConnectResultListener {

    /**
     * Carries what-codes 10086 and 10087 and the tryConnect retries; the codes are removed in
     * setStatusView(1), onStatusChanged and onDestroy, so none stay queued after the connection
     * drops or the screen is destroyed.
     */
    public Handler handler = new MainHandler(this);
    private Button agreeButton;
    private LinearLayout bottomLayout;
    private View dividerBottom;
    private View dividerTop;
    private LinearLayout chooseServerLayout;
    private Button supportButton;

    private ImageView closeImage;

    /**
     * True while a tryConnect retry chain is running. connect() and the consent result skip
     * tryConnect while it is set, so only one chain runs; onPause, disconnect and the 30 second
     * timeout clear it.
     */
    private boolean connecting;

    /**
     * Milliseconds from vpnStartTime to a successful result, cast to int; onConnectResult uses it
     * to time message 10087.
     */
    private int connectDuration;

    /**
     * Set only when a retry chain starts, so the 30 second limit in tryConnect counts from the
     * first attempt, not from each retry.
     */
    private long connectStartTime;

    /**
     * True from onCreate until the following onResume clears it.
     */
    private boolean created;

    private DrawerLayout drawerLayout;

    /**
     * True from initViews until the first onResume or a status-2 change. While it is true,
     * onStatusChanged skips the rate prompt and keeps the stored connect time, so a connection
     * found running at launch keeps its original start.
     */
    private boolean firstResume;

    private ImageView flagImage;

    private PopupDialog popupDialog;

    /**
     * Static, so it outlives the instance; set before each startActivity from onClick and cleared
     * on every onResume.
     */
    private static boolean internalLaunch;

    private TableRow feedbackRow;

    private TableRow helpRow;

    private TableRow logRow;
    private ImageView menuIcon;

    private TextView messageText;
    private View statusBarSpacer;
    /**
     * Set in onPause and cleared in onRestart, onResume and onActivityResult; tryConnect stops
     * retrying while it is set and onBackPressed skips its toast.
     */
    private boolean paused;

    private ArrayList<View> pageViews;
    private MainViewPager pager;
    private MainPagerAdapter pagerAdapter;

    private Intent serviceIntent;
    private TextView serverNameText;
    private TableRow serverRow;
    private TextView locationText;
    private TextView hintText;
    private TextView timeText;
    /**
     * Server name returned by the server list; null or empty means none was picked, and
     * updateServerInfo then falls back to the saved or default server.
     */
    private String selectedProfile;
    private ImageView proBadge;
    private View popupView;
    /**
     * Time of the back press that showed the exit toast; a second press within 3 seconds leaves.
     */
    private long lastBackPressTime;
    private TableRow aboutRow;
    private TableRow shareRow;
    private ImageView upgradeIcon;
    private View statusPanel;
    private TextView statusText;
    private ConnectPanel vpnController;
    /**
     * Set by connect() only when the network is available; onConnectResult measures
     * connectDuration from it.
     */
    private long vpnStartTime;
    /**
     * Set when the user leaves with back while connected; onConnectResult then only clears
     * ProxyVpnService.running and reports nothing.
     */
    private boolean userStopped;

    /**
     * Static accessor so other classes can read paused.
     */
    public static boolean isPaused(VpnMainActivity activity) {
        return activity.paused;

    }

    /**
     * Must run after setContentView, since every findViewById needs the inflated layout. Besides
     * looking up views it builds the rate popup text, sets up the one-page pager with the
     * ConnectPanel and registers this as the connect button's status listener. It ends with
     * updateServerInfo, which needs serverNameText, locationText and flagImage already set.
     */
    private void initViews() {
        userStopped = false;
        firstResume = true;
        vpnStartTime = 0L;
        drawerLayout = findViewById(R.id.dz);
        helpRow = findViewById(R.id.eg);
        shareRow = findViewById(R.id.ef);
        feedbackRow = findViewById(R.id.eh);
        logRow = findViewById(R.id.ei);
        aboutRow = findViewById(R.id.ej);
        statusBarSpacer = findViewById(R.id.a5);
        // Pushes the content below the status bar by setting the spacer's top margin to the status
        // bar height.
        LinearLayout.LayoutParams spacerParams = (LinearLayout.LayoutParams) statusBarSpacer.getLayoutParams();
        spacerParams.topMargin = AppUtils.getStatusBarHeight();
        statusBarSpacer.setLayoutParams(spacerParams);
        proBadge = findViewById(R.id.ee);
        menuIcon = findViewById(R.id.ec);
        upgradeIcon = findViewById(R.id.hu);
        flagImage = findViewById(R.id.e1);
        statusPanel = findViewById(R.id.e_);
        statusText = findViewById(R.id.e8);
        serverNameText = findViewById(R.id.e2);
        locationText = findViewById(R.id.e9);
        hintText = findViewById(R.id.ea);
        messageText = findViewById(R.id.eb);
        timeText = findViewById(R.id.ht);
        upgradeIcon.setVisibility(View.VISIBLE);
        // Inflated once with no parent; checkRatePrompt and the feedback row both show this same
        // view in popupDialog.
        popupView = LayoutInflater.from(this).inflate(R.layout.ap, null);
        TextView rateText = popupView.findViewById(R.id.g4);
        // The badge stays visible until the server row is clicked, which clears the preference so
        // later launches keep it hidden.
        if (VpnPreferences.getInstance().isProBadgeVisible()) {
            proBadge.setVisibility(View.VISIBLE);
        } else {
            proBadge.setVisibility(View.GONE);
        }
        String ifYouLike = getResources().getString(R.string.cw);
        String appName = getResources().getString(R.string.b4);
        String pleaseGiveUs = getResources().getString(R.string.cv);
        String stars = getResources().getString(R.string.bv);
        String thanks = getResources().getString(R.string.cx);
        SpannableString rateMessage = new SpannableString(ifYouLike + " " + appName + " " + pleaseGiveUs + " " + stars + " " + thanks);
        // The text is the five strings joined by single spaces, and only appName and stars are
        // coloured. appNameStart is where appName starts. If ifYouLike has 5 chars and appName
        // has 4, the span is 6..10.
        int appNameStart = 1 + ifYouLike.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge is not styled.
        rateMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jv)), appNameStart, appNameStart + appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // starsStart is where stars starts: the lengths of the first three strings plus three
        // spaces. With lengths 5, 4 and 3, starsStart = 15.
        int starsStart = 1 + ifYouLike.length() + 1 + appName.length() + 1 + pleaseGiveUs.length();
        rateMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.jv)), starsStart, starsStart + stars.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rateText.setText(rateMessage);
        // Back closes the popup, but a tap outside it does not.
        popupDialog = new PopupDialog(this);
        popupDialog.setBackCancelable(true);
        popupDialog.setOutsideCancelable(false);
        agreeButton = popupView.findViewById(R.id.g6);
        supportButton = popupView.findViewById(R.id.g5);
        closeImage = popupView.findViewById(R.id.g7);
        bottomLayout = findViewById(R.id.e4);
        dividerTop = findViewById(R.id.e5);
        dividerBottom = findViewById(R.id.e6);
        serverRow = findViewById(R.id.ed);
        chooseServerLayout = findViewById(R.id.e0);
        pager = findViewById(R.id.e3);
        // The pager holds a single page, the ConnectPanel view, which is why connect() selects
        // item 0.
        pagerAdapter = new MainPagerAdapter(this, null);
        pageViews = new ArrayList<>();
        vpnController = new ConnectPanel();

        pageViews.add(vpnController.getView());
        MainPagerAdapter.setViews(pagerAdapter, pageViews);
        pager.setAdapter(pagerAdapter);
        vpnController.getConnectButton().setStatusChangeListener(this);
        // Started on status 2 with a title extra and stopped by connect() and disconnect().
        serviceIntent = new Intent(this, NotificationService.class);
        updateServerInfo();
    }

    /**
     * Switches the status area between three layouts: 0 shows only the status text (used for
     * status 3), 1 is the disconnected layout and 2 the connected one. Any other value changes
     * nothing.
     */
    private void setStatusView(int statusView) {
        switch (statusView) {
            case 0:
                statusText.setVisibility(View.VISIBLE);
                statusPanel.setVisibility(View.GONE);
                locationText.setVisibility(View.GONE);
                hintText.setVisibility(View.GONE);
                messageText.setVisibility(View.GONE);
                statusText.setText(R.string.c3);
                break;
            case 2:
                timeText.setVisibility(View.VISIBLE);
                // The elapsed time runs from the connect time stored in VpnPreferences to now,
                // both passed as millisecond strings.
                timeText.setText(getResources().getString(R.string.bm) +
                        "\n" +
                        AppUtils.formatElapsed(VpnPreferences.getInstance().getConnectTime(),
                                "" + (new Date().getTime())));
                String privateText = getResources().getString(R.string.c5);
                SpannableString hint = new SpannableString(privateText);
                // Bold runs from just after the first "is", even one inside a word, to the end.
                // For "Your IP is hidden", indexOf gives 8 and bold starts at 10; with no "is",
                // indexOf is -1 and bold starts at 1.
                hint.setSpan(new StyleSpan(Typeface.BOLD), 2 + privateText.indexOf("is"), privateText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String through = getResources().getString(R.string.c4);
                String tunnel = getResources().getString(R.string.bl);
                SpannableString message = new SpannableString(through + " " + tunnel);
                // Bold covers only tunnel, which starts after through and one space. If through
                // has 8 chars and tunnel has 4, the span is 9..13.
                message.setSpan(new StyleSpan(Typeface.BOLD), 1 + through.length(), 1 + (through.length() + tunnel.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                statusPanel.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                locationText.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.bc);
                hintText.setText(hint);
                messageText.setText(message);
                break;
            case 1:
                // Hides and resets the timer text and drops any pending 10086.
                timeText.setVisibility(View.GONE);
                timeText.setText("00:00:00");
                if (handler != null)
                    handler.removeMessages(10086);
                statusText.setVisibility(View.VISIBLE);
                locationText.setVisibility(View.GONE);
                statusPanel.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.VISIBLE);
                statusText.setText(R.string.c6);
                hintText.setText(R.string.c4);
                SpannableString ownNetwork = new SpannableString(getResources().getString(R.string.da));
                // The whole message is bold, from 0 to its length.
                ownNetwork.setSpan(new StyleSpan(Typeface.BOLD), 0, ownNetwork.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                messageText.setText(ownNetwork);
                break;
        }
    }

    /**
     * The UI is reset to page 0 and the disconnected layout before the network check. The
     * notification service is stopped, vpnStartTime is set and the button starts connecting only
     * when a network exists.
     */
    private void connect() {
        updateServerInfo();
        VpnPreferences.getInstance().setExitedWhileConnected(false);
        pager.setCurrentItem(0);
        setStatusView(1);
        if (NetworkUtils.isNetworkAvailable()) {
            stopService(serviceIntent);
            vpnStartTime = System.currentTimeMillis();
            vpnController.getConnectButton().startConnecting();
        }
        // Cleared before consent is asked, so updateServerInfo and onDestroy treat the service as
        // stopped until a new start.
        ProxyVpnService.running = false;
        // A server picked in the list replaces the one of the last connection: tryConnect looks it
        // up by the name shown.
        if (ConnectionState.serverChanged) {
            ConnectionState.serverChanged = false;
            ConnectionState.server = null;
        }
        // A null intent means consent is already given, and tryConnect runs now unless a retry
        // chain is active. Otherwise the consent screen opens with 1985 and onActivityResult calls
        // tryConnect after RESULT_OK.
        Intent consentIntent = ProxyVpnService.prepare(this);
        if (consentIntent == null) {
            if (!connecting)
                tryConnect();
            return;
        }
        startActivityForResult(consentIntent, 1985);
    }

    /**
     * Static bridge so other classes can run connect() on this instance.
     */
    public static void connectFrom(VpnMainActivity activity) {
        activity.connect();
    }

    private void showInterstitial() {
    }

    /**
     * Runs the setup steps on every resume unless the last exit happened through back while
     * connected.
     */
    private void setupIfNeeded() {
        if (!VpnPreferences.getInstance().isExitedWhileConnected()) {
            prepareLayout();
            initPopup();
            initAds();
            initData();
            initStats();
        }
    }

    /**
     * Static bridge to disconnect().
     */
    public static void disconnectFrom(VpnMainActivity activity) {
        activity.disconnect();
    }

    /**
     * Static accessor for the ConnectPanel.
     */
    public static ConnectPanel getVpnController(VpnMainActivity activity) {
        return activity.vpnController;
    }

    /**
     * Needs the views from initViews. The ProxyVpnService listener added here is removed in
     * onDestroy; the connect button's clicks go through ConnectClickListener.
     */
    private void bindListeners() {
        helpRow.setOnClickListener(this);
        shareRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        logRow.setOnClickListener(this);
        aboutRow.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        supportButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        serverRow.setOnClickListener(this);
        chooseServerLayout.setOnClickListener(this);
        upgradeIcon.setOnClickListener(this);
        setActionIcon(R.drawable.eu, this);
        vpnController.setOnConnectClickListener(new ConnectClickListener(this));
        ProxyVpnService.addListener(this);
    }

    /**
     * Without a network it shows the dialog, logs result 2 and stops without retrying. With a
     * server that has a host it builds the URL and starts ProxyVpnService. Otherwise, unless
     * paused, it starts tracking the server named on screen and retries each second; a later call
     * that finds a server with a host starts the service.
     */
    private void tryConnect() {
        // NoNetworkDialog.showing is a static guard against stacking dialogs; if show throws, it
        // is reset so a later call can try again.
        if ((!NetworkUtils.isNetworkAvailable()) && (!NoNetworkDialog.showing)) {
            try {
                NoNetworkDialog.showing = true;
                new NoNetworkDialog().show(getFragmentManager(), Constants.TAG_NO_NETWORK_DIALOG);
            } catch (Throwable e) {
                NoNetworkDialog.showing = false;
            }
            MyApp.logEventValue(Constants.EVENT_CONNECT_RESULT, "2");
            return;
        }
        if ((ConnectionState.server != null) && (!TextUtils.isEmpty(ConnectionState.server.getHost()))) {
            // Refreshes the shown server first when none was picked from the list.
            if (TextUtils.isEmpty(selectedProfile))
                updateServerInfo();
            ProxyVpnService.proxyUrl = String.format("ss://%s:%s@%s:%s", ConnectionState.server.getMethod(), ConnectionState.server.getPassword(), ConnectionState.server.getHost(), ConnectionState.server.getPort());
            startService(new Intent(this, ProxyVpnService.class));
            return;
        }
        // Stops the chain while paused; onPause has already cleared connecting, so the next
        // connect() starts a fresh chain.
        if (paused) {
            return;
        }
        // The id comes from the name shown on screen, so the picked name must be on screen before
        // the chain starts.
        String serverId = ServerManager.getInstance().findServerId(serverNameText.getText().toString());
        ConnectionTracker.getInstance().start(serverId);
        // Only the first call of a chain sets the start time; retries keep it.
        if (!connecting) {
            connectStartTime = System.currentTimeMillis();
        }

        // Give up after 30 seconds of retrying, otherwise retry in a second
        if (System.currentTimeMillis() - connectStartTime > 30000L) {
            // Timeout path: shows the failure toast and logs result 0. It adds failure event 0
            // when the server list is empty and failure event 1 when no server with a host is set,
            // and both can be logged. It then ends the chain and shows failure on the button. For
            // a chain started at 0 ms, a retry at 31000 ms lands here, while one at 29500 ms
            // schedules another.
            Toast.makeText(this, getString(R.string.cm), Toast.LENGTH_SHORT).show();
            MyApp.logEventValue(Constants.EVENT_CONNECT_RESULT, "0");
            if (ServerManager.getInstance().getServers().size() == 0)
                MyApp.logEventValue(Constants.EVENT_CONNECT_FAILURE, "0");
            if ((ConnectionState.server == null) || (TextUtils.isEmpty(ConnectionState.server.getHost())))
                MyApp.logEventValue(Constants.EVENT_CONNECT_FAILURE, "1");
            connecting = false;
            vpnController.getConnectButton().showConnectFailed();
        } else {
            // Marking the chain active keeps connect() and the consent result from starting a
            // second one.
            connecting = true;
            handler.postDelayed(new RetryConnectRunnable(this), 1000L);
        }
    }

    /**
     * Asks for VPN consent with request code 1984 on each resume if it is still missing;
     * onActivityResult ignores that result unless its result code is 2345.
     */
    private void checkVpnPermission() {
        Intent consentIntent = ProxyVpnService.prepare(this);
        if (consentIntent != null) {
            startActivityForResult(consentIntent, 1984);
        }
    }

    public static void onConnectClickFrom(VpnMainActivity activity) {
        activity.onConnectClick();
    }

    /**
     * After a back exit while connected the flag is set and the click disconnects at once;
     * otherwise a confirmation dialog decides through DisconnectDialogListener.
     */
    private void onConnectClick() {
        if (VpnPreferences.getInstance().isExitedWhileConnected()) {
            disconnect();
        } else {
            DisconnectDialog disconnectDialog = new DisconnectDialog();
            disconnectDialog.setListener(new DisconnectDialogListener(this));
            disconnectDialog.show(getFragmentManager(), Constants.TAG_DISCONNECT_DIALOG);
        }
    }

    /**
     * Fills flag, name and location from one of three sources, in this order: a server picked from
     * the list, the text and flag URL saved by onDestroy while the service runs, or the default
     * entry R.string.d9. A picked server without a flag URL, and the default entry, use the
     * built-in flag drawable.
     */
    private void updateServerInfo() {
        PageItem server = ServerManager.getInstance().findServer(selectedProfile);
        if (!TextUtils.isEmpty(selectedProfile)) {
            if ((server != null) && (!TextUtils.isEmpty(server.getUrl())))
                Picasso.with(this).load(server.getUrl()).into(flagImage);
            else
                flagImage.setImageResource(R.drawable.ee);
            serverNameText.setText(selectedProfile);
            locationText.setText(ServerManager.getInstance().getLocation(selectedProfile));
        } else if (ProxyVpnService.running) {
            if (!TextUtils.isEmpty(VpnPreferences.getInstance().getLastFlagUrl()))
                Picasso.with(this).load(VpnPreferences.getInstance().getLastFlagUrl()).into(flagImage);
            // The stored text is the "name&location" form that onDestroy writes; split drops an
            // empty location, and no text at all leaves both empty.
            String[] nameAndLocation = VpnPreferences.getInstance().getLastServerText().split("&");
            // For example, "Tokyo&Japan" gives name Tokyo and location Japan, and "Tokyo" alone
            // gives an empty location.
            serverNameText.setText(nameAndLocation[0]);
            locationText.setText(nameAndLocation.length > 1 ? nameAndLocation[1] : "");
        } else {
            flagImage.setImageResource(R.drawable.ee);
            serverNameText.setText(getString(R.string.d9));
            locationText.setText(ServerManager.getInstance().getLocation(getString(R.string.d9)));
        }
    }

    public static void tryConnectFrom(VpnMainActivity activity) {
        activity.tryConnect();
    }

    /**
     * Resets every piece of connection state: the retry chain, the running flag, button status 1,
     * tracking, the notification service and the stored connect time "0".
     */
    private void disconnect() {
        connecting = false;
        ProxyVpnService.running = false;
        vpnController.getConnectButton().setStatus(1);
        ConnectionTracker.getInstance().stop();
        stopService(serviceIntent);
        VpnPreferences.getInstance().setConnectTime("0");
    }

    private void prepareLayout() {
    }

    /**
     * Rated users only get showInterstitial. Others see the popup when more than 24 whole hours
     * have passed since the stored prompt time: 90000000 ms is 25 hours and shows it, while
     * 89999999 ms is 24 by integer division and does not. The stored time must parse as a long. It
     * is reset to now on every call, shown or not, so the 24 hours count from the last call.
     */
    private void checkRatePrompt() {
        if (VpnPreferences.getInstance().hasRated()) {
            showInterstitial();
        } else {
            long hours = (System.currentTimeMillis() - Long.parseLong(VpnPreferences.getInstance().getLastPromptTime())) / 3600000L;
            if (hours > 24L)
                popupDialog.show(popupView);
            else
                showInterstitial();
        }
        VpnPreferences.getInstance().setLastPromptTime("" + System.currentTimeMillis());
    }

    /**
     * Static accessor for the timer text view.
     */
    public static TextView getTimeText(VpnMainActivity activity) {
        return activity.timeText;
    }

    // Requests the storage permission on Android 6.0 and later
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            new PermissionRequester(this).permissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}).request();
    }

    private void initAds() {
    }

    private void initPopup() {
    }

    private void initData() {
    }

    private void initStats() {
    }

    /**
     * paused is cleared here because the result arrives before onResume. For a picked server while
     * running, connect() runs only if the name differs from the one shown; when stopped it always
     * runs. With Tokyo shown and running, picking Tokyo again does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        paused = false;
        // 1985 is the request code connect() uses for the consent screen. Any other request code
        // is treated as a server pick only when its result code is 2345.
        if (requestCode == 1985) {
            if ((resultCode == RESULT_OK) && (!connecting))
                tryConnect();
        } else {
            if (resultCode == 2345) {
                selectedProfile = data.getStringExtra(Constants.EXTRA_SERVER_NAME);
                if (ProxyVpnService.running) {
                    if (!serverNameText.getText().toString().equals(selectedProfile))
                        connect();
                } else {
                    connect();
                }
            }
        }
    }

    /**
     * The first press, or one more than 3 seconds after the last, only shows the exit toast (not
     * while paused) and records the time; a press within 3 seconds leaves. Presses at 0 and 2000
     * ms leave, while at 0 and 3500 ms the second shows the toast again. Leaving with button
     * status 3 or above stops the connection and sets the exit flag that setupIfNeeded and
     * onConnectClick read later.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 3000L) {
            if (!paused) {
                Toast.makeText(this, R.string.cr, Toast.LENGTH_LONG).show();
            }
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        if (vpnController.getConnectButton().getStatus() >= 3) {
            userStopped = true;
            VpnPreferences.getInstance().setExitedWhileConnected(true);
            ProxyVpnService.running = false;
            vpnController.getConnectButton().stopConnection();
        } else {
            VpnPreferences.getInstance().setExitedWhileConnected(false);
        }
        super.onBackPressed();
    }

    /**
     * Sets internalLaunch before each startActivity. The server list uses request code 2345, and
     * onActivityResult matches that number against the result code. Both upgrade paths show
     * UpgradeUnavailableDialog when no purchase config is stored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.e0:
                internalLaunch = true;
                startActivityForResult(new Intent(this, ServerListActivity.class), 2345);
                break;
            case R.id.ed:
                if (VpnPreferences.getInstance().isProBadgeVisible()) {
                    VpnPreferences.getInstance().setProBadgeVisible(false);
                    proBadge.setVisibility(View.INVISIBLE);
                }
                MyApp.logEvent(Constants.EVENT_SERVER_ROW_CLICK);
                if (TextUtils.isEmpty(VpnPreferences.getInstance().getPurchaseConfig())) {
                    new UpgradeUnavailableDialog().show(getFragmentManager(), Constants.TAG_UPGRADE_UNAVAILABLE_DIALOG);
                } else {
                    internalLaunch = true;
                    startActivity(new Intent(this, SubscribeActivity.class));
                }


                break;
            case R.id.ef:
                MyApp.logEventValue(Constants.EVENT_SHARE_CLICK, "0");
                AppUtils.shareText(this, getResources().getString(R.string.d5) + getApplicationContext().getPackageName());
                break;
            case R.id.eg:
                MyApp.logEvent(Constants.EVENT_HELP_CLICK);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.dk)));
                internalLaunch = true;
                startActivity(intent);
                break;
            case R.id.eh:
                MyApp.logEventValue(Constants.EVENT_FEEDBACK_CLICK, "0");
                // Shows the same rate popup that checkRatePrompt uses.
                popupDialog.show(popupView);
                break;
            case R.id.ei:
                MyApp.logEvent(Constants.EVENT_LOG_CLICK);
                internalLaunch = true;
                Intent logIntent = new Intent(this, LogActivity.class);
                logIntent.putExtra("sender", getClass().getSimpleName());
                startActivity(logIntent);
                break;
            case R.id.ej:
                internalLaunch = true;
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.g5:
                MyApp.logEventValue(Constants.EVENT_RATE_POPUP_CLICK, "0");
                popupDialog.dismiss();
                internalLaunch = true;
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.g6:
                MyApp.logEventValue(Constants.EVENT_RATE_POPUP_CLICK, "1");
                // Marking rated makes checkRatePrompt skip the popup from then on.
                VpnPreferences.getInstance().setRated(true);
                popupDialog.dismiss();
                AppUtils.openMarket(this);
                break;
            case R.id.g7:
                popupDialog.dismiss();
                break;
            case R.id.hr:
                MyApp.logEvent(Constants.EVENT_MENU_CLICK);
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawers();
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.hu:
                MyApp.logEventValue(Constants.EVENT_UPGRADE_CLICK, "" + VpnPreferences.getInstance().getVipStatus());

                if (TextUtils.isEmpty(VpnPreferences.getInstance().getPurchaseConfig())) {
                    new UpgradeUnavailableDialog().show(getFragmentManager(), Constants.TAG_UPGRADE_UNAVAILABLE_DIALOG);
                } else {
                    internalLaunch = true;
                    startActivity(new Intent(this, SubscribeActivity.class));
                }
                break;
        }
    }

    /**
     * Layout first, then initViews, then bindListeners, since listeners are set on the fields
     * initViews fills. The launch check reads isLaunched before onResume sets it, so only the
     * first run sends the launch report and later runs call recordLaunch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a5);
        attachHost(this);
        initViews();
        bindListeners();
        created = true;
        requestStoragePermission();
        if (VpnPreferences.getInstance().isLaunched()) {
            VpnPreferences.getInstance().recordLaunch();
        }
        else {
            RemoteReporter.send(this, Constants.KEY_LAUNCH_REPORT, "YOUR_APP_ID_LAUNCH", null);
        }
    }

    /**
     * Keeps or clears the saved server depending on ProxyVpnService.running. When it is stopped,
     * ConnectionState and the three saved fields are emptied. When it is running, the name and
     * location and the flag URL are saved for updateServerInfo on the next start. Pending 10086
     * and 10087 messages are dropped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProxyVpnService.removeListener(this);
        if (!ProxyVpnService.running) {
            ConnectionState.server = null;
            ConnectionState.config = null;
            ConnectionState.session = null;
            ConnectionState.profile = null;
            VpnPreferences.getInstance().setLastServerConfig("");
            VpnPreferences.getInstance().setLastServerText("");
            VpnPreferences.getInstance().setLastFlagUrl("");
        } else {
            // For example, name Tokyo and location Japan are saved as "Tokyo&Japan".
            VpnPreferences.getInstance().setLastServerText(serverNameText.getText().toString() + "&" + locationText.getText().toString());
            // The default entry R.string.d9, and a name not in the list, are saved with an empty flag
            // URL. Any other name is looked up in ServerManager to get its flag.
            PageItem shownServer = ServerManager.getInstance().findServer(serverNameText.getText().toString());
            if (getString(R.string.d9).equals(serverNameText.getText().toString()) || shownServer == null) {
                VpnPreferences.getInstance().setLastFlagUrl("");
            } else {
                VpnPreferences.getInstance().setLastFlagUrl(shownServer.getUrl());
            }
        }
        handler.removeMessages(10087);
        handler.removeMessages(10086);
    }

    /**
     * Clearing connecting with paused set ends any retry chain at its next tryConnect.
     */
    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        connecting = false;
        AppState.visible = false;
    }

    /**
     * Clears paused when returning from the stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        paused = false;
    }

    /**
     * Clears internalLaunch and paused, marks the app launched and runs setup and the consent
     * check. If the service runs and the connection has not expired, 10086 is sent at once. On the
     * first resume only, the button is restored to status 2 for a live connection, an expired one
     * is marked stopped, and the disconnected layout is shown otherwise. It ends with the
     * no-network dialog, guarded as in tryConnect.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApp.logEvent(Constants.EVENT_MAIN_SHOW);
        internalLaunch = false;
        if (created) {
            if (VpnPreferences.getInstance().isAnalyticsEnabled()) {
            }
        }
        VpnPreferences.getInstance().setLaunched(true);
        paused = false;
        created = false;
        setupIfNeeded();
        checkVpnPermission();
        if (ProxyVpnService.running) {
            if (!VpnPreferences.getInstance().isConnectionExpired()) {
                handler.sendEmptyMessage(10086);

            }
        }
        if (firstResume) {
            if (ProxyVpnService.running) {
                if (!VpnPreferences.getInstance().isConnectionExpired()) {
                    vpnController.getConnectButton().setStatus(2);
                } else {
                    ProxyVpnService.running = false;
                    setStatusView(1);
                }
                firstResume = false;
            } else {
                setStatusView(1);
                firstResume = false;
            }
        }
        if ((!NetworkUtils.isNetworkAvailable()) && (!NoNetworkDialog.showing)) {
            try {
                NoNetworkDialog.showing = true;
                new NoNetworkDialog().show(getFragmentManager(), Constants.TAG_NO_NETWORK_DIALOG);
            } catch (Throwable e) {
                NoNetworkDialog.showing = false;
            }
        }

    }

    /**
     * Status 3 gives layout 0, 2 the connected layout and 1 the disconnected one; other values are
     * ignored. On 2 outside the first resume it may show the rate prompt and stores now as the
     * connect time. It then starts the notification service with the profile title or the default
     * name, and reschedules 10086 one second later after removing any pending one, so only one is
     * queued.
     */
    @Override
    public void onStatusChanged(int status) {
        if (status == 3) {
            setStatusView(0);
        } else if (status == 2) {
            if (!firstResume) {
                checkRatePrompt();
                VpnPreferences.getInstance().setConnectTime("" + new Date().getTime());
            }
            firstResume = false;
            setStatusView(2);
            serviceIntent.putExtra("title", ConnectionState.profile == null ? getString(R.string.d9) : ConnectionState.profile.getTitle());
            startService(serviceIntent);
            if (handler != null) {
                handler.removeMessages(10086);
            }
            handler.sendEmptyMessageDelayed(10086, 1000L);

        } else if (status == 1) {
            setStatusView(1);
            handler.removeMessages(10086);
        }
    }

    /**
     * Empty, so notices from the service are ignored.
     */
    @Override
    public void onNotice(String msg) {

    }

    /**
     * A no-network message only shows the dialog if the network is still down. Other messages,
     * when the user left with back, only clear running. On success, the duration since
     * vpnStartTime sets the 10087 timing. At 1200 ms it is logged as 3 and 10087 waits 1800 ms, so
     * it fires at least 3 seconds after the start; at 4500 ms it is logged as 4 and sent at once.
     * A failure reports nothing here.
     */
    @Override
    public void onConnectResult(String message, Boolean success) {
        if (message.equals(Constants.MSG_NO_NETWORK)) {
            if ((!NetworkUtils.isNetworkAvailable()) && (!NoNetworkDialog.showing)) {
                try {
                    NoNetworkDialog.showing = true;
                    new NoNetworkDialog().show(getFragmentManager(), Constants.TAG_NO_NETWORK_DIALOG);
                } catch (Throwable e) {
                    NoNetworkDialog.showing = false;
                }
            }
        } else {
            if (userStopped) {
                ProxyVpnService.running = false;
                return;
            }
            if (success) {
                MyApp.logEventValue(Constants.EVENT_CONNECT_RESULT, "1");
                connectDuration = (int) (System.currentTimeMillis() - vpnStartTime);
                if (handler != null)
                    handler.removeMessages(10087);
                if (connectDuration <= 3000) {
                    MyApp.logEventValue(Constants.EVENT_CONNECT_TIME, "3");
                    handler.sendEmptyMessageDelayed(10087, 3000 - connectDuration);
                } else {
                    MyApp.logEventValue(Constants.EVENT_CONNECT_TIME, "" + connectDuration / 1000);
                    handler.sendEmptyMessage(10087);
                }
                if (ConnectionState.server != null) {
                    ConnectionTracker.getInstance().start(ConnectionState.server.getServerId());
                }
                RemoteReporter.send(this, Constants.KEY_CONNECTED_REPORT, "YOUR_APP_ID_CONNECTED", null);
            }
        }
    }
}
