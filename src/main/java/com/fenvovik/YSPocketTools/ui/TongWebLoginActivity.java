/*
 * Shows an embedded web view of the account home page where the user signs in. Pressing the save
 * button reads the cookies the web view holds for the login-by-cookie endpoint and passes them to
 * getloginTicket, with this activity given as both of its first two arguments. The back key needs
 * two presses within 2000 ms to close the screen. onCreate must set the layout before intView
 * runs, because intView finds the views and then wires the listeners and web view onto them.
 */
package com.fenvovik.YSPocketTools.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.fenvovik.YSPocketTools.R;
import com.fenvovik.YSPocketTools.http.HTTPs.GetloginTicketKt;

import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TongWebLoginActivity extends AppCompatActivity {
private Button button,btn_return;
private TextView textView;
private LinearLayout mLinearLayout,mark;
Toolbar mToolbar;
String cookies,LoginTime;
private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
private Handler mainHandler;
/**
 * Static, so the flag belongs to the class rather than one screen and is shared by every instance
 * in the process.
 */
private static Boolean isExit = false;

Context context;
    String uid="text";

    protected AgentWeb mAgentWeb;
    private String TAG="TongWebLoginActivity";
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Keeps the activity itself as the context for later use.
        this.context=TongWebLoginActivity.this;
        intView();


    }
    private void intView(){
        // Bound to the main looper, so work posted here runs on the UI thread.
        mainHandler = new Handler(this.getMainLooper());
        mark=findViewById(R.id.mark);
        mLinearLayout=findViewById(R.id.ll_root);
        button=findViewById(R.id.button_save);
        btn_return=findViewById(R.id.btn_return);
        textView=findViewById(R.id.textView);
        // Must follow the findViewById calls, since the listeners and the web parent use these
        // fields and would be null before them.
        ButtonClick();
        web();

    }
    private void ButtonClick(){
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getcookies();
                Log.i("点击了保存按钮","点击了保存按钮");
            }
        });
        btn_return.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.i(TAG,"点击了返回按钮");
            }
        });
    }
    private void web(){
        // The web view fills mLinearLayout.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go("https://user.mihoyo.com/#/account/home");
    }
    private void getcookies(){
        // The current time in milliseconds, as a string, becomes the t query parameter, e.g.
        // 1700000000000 gives "...login_by_cookie?t=1700000000000".
        String t=String.valueOf(System.currentTimeMillis());
        String url="https://webapi.account.mihoyo.com/Api/login_by_cookie?t="+t;

        // Reads cookies stored by the web view for the login endpoint.
        cookies=AgentWebConfig.getCookiesByUrl(url);
        Log.i("getcookies",url);
        // The page's cookies become the account's stoken; a page with none (null) sends no cookie.
        GetloginTicketKt.getloginTicket(this, this, cookies == null ? "" : cookies);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity does not close at once; other keys
        // return false and are left unhandled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
            return true;
        }
        return false;
    }

    /**
     * The first back press sets isExit and shows a toast. isExit resets after 2000 ms, so only
     * presses within that window see it set, and such a press closes the screen.
     */
    private void exitBy2Click() {
        // Example: a press at 0 ms shows the toast, a press at 1500 ms finishes, and a press at
        // 2500 ms instead shows the toast again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次返回主页面", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the main thread, which ends with it.
                    isExit = false;
                    // Cancelling ends this one-shot timer so its thread does not linger.
                    timer.cancel();
                }
            }, 2000);
        } else {
            finish();
        }
    }

}
