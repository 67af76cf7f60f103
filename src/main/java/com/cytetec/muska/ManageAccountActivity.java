/*
 * Shows the signed-in user's account screen: contact detail, an autoplay switch, a subscription
 * label counting down to the end date, and links to other account screens. onCreate loads the user
 * from DatabaseHandler, binds it to the layout and picks the label text from the subscription type
 * plus the days, hours or minutes left. Those counts come from daysleft, Hoursleft and
 * minutesleft, which compare the stored end date string with the current time. Logging out goes
 * through a confirmation dialog that clears shared playback state in App, stops the player
 * service, deletes the stored user and restarts at sign-in.
 */
package com.cytetec.muska;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.audioService.ServicePlayer;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityManageAccountBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ManageAccountActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityManageAccountBinding activityManageAccountBinding;
    private App app;
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    private SharedPreferences sharedPreferences;

    /**
     * Builds the logout confirmation; only the positive button changes any state, while the
     * negative one just dismisses the dialog.
     */
    private void DialogMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageAccountActivity.this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(
                getString(R.string.alert_dialog_possitive_button_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        app.isLogout = true;
                        // Each list is cleared only when it is non-null.
                        if (app.allMusicAlbs != null) {
                            // Removing a list's own elements from itself empties it in place, so
                            // other holders of the same list object also see it empty.
                            app.allMusicAlbs.removeAll(app.allMusicAlbs);
                        }
                        if (app.tracksSuffle != null) {
                            app.tracksSuffle.removeAll(app.tracksSuffle);
                        }

                        // The player service is stopped and the playback flags are reset before
                        // the user row is deleted, so the next session starts from track position
                        // 0, unpaused and without repeat or random.
                        Intent intent1 = new Intent(ManageAccountActivity.this, ServicePlayer.class);
                        stopService(intent1);
                        app.SONG_NUMBER_POSITION = 0;
                        app.SONG_NEED_TO_REPEAT = false;
                        app.SONG_PAUSED = true;
                        app.NEXT_RANDOM = false;
                        app.stopAudio(ManageAccountActivity.this);
                        databaseHandler.deleteAllUser();
                        Intent intent = new Intent(ManageAccountActivity.this, SingInActivity.class);
                        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so
                        // Back from the sign-in screen cannot return to this or any other screen
                        // opened for the old account.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        builder.setNegativeButton(
                getString(R.string.alert_dialog_possitive_button_no),
                (dialog, id) -> dialog.cancel());

        builder.show();
    }

    /**
     * Whole hours until the end date, with the end date read in the device's default time zone;
     * integer division truncates toward zero, so 90 minutes left gives 1 and 30 minutes past the
     * end gives 0. A parse failure returns 0.
     */
    private long Hoursleft() {

        String date1 = utilizador.getSubscription().getEnd_date();
        Date today = Calendar.getInstance().getTime();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date fd1;
        Date fd2 = today;
        long diff = 0;
        try {
            fd1 = format.parse(date1);
            long dif = fd1.getTime() - fd2.getTime();
            diff = dif / 1000 / 60 / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Whole days until the end date; both the end date and the current time are read as UTC. Now
     * is formatted and parsed back, which drops its milliseconds. Truncation means 36 hours left
     * gives 1 and 23 hours past the end gives 0; a parse failure returns 0.
     */
    private long daysleft() {
        String date1 = utilizador.getSubscription().getEnd_date();
        Date today = Calendar.getInstance().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));

        String date2 = format.format(today);
        Date fd1;
        Date fd2;
        long diff = 0;
        try {
            fd1 = format.parse(date2);
            fd2 = format.parse(date1);
            diff = getUnitBetweenDates(fd1, fd2, TimeUnit.DAYS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Positive when endDate is later; TimeUnit.convert truncates toward zero, so 47 hours in DAYS
     * gives 1.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * Same as Hoursleft but in minutes: 90 seconds left gives 1, and a parse failure returns 0.
     */
    private long minutesleft() {

        String date1 = utilizador.getSubscription().getEnd_date();
        Date today = Calendar.getInstance().getTime();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date fd1;
        Date fd2 = today;
        long diff = 0;
        try {
            fd1 = format.parse(date1);
            long dif = fd1.getTime() - fd2.getTime();
            diff = dif / 1000 / 60;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper before the activity is attached, so every
        // string this screen loads comes from the context that LocaleHelper returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View v) {

        // Stays null for log_out and for any unlisted view id, so those clicks start no activity
        // here.
        Intent i = null;

        switch (v.getId()) {
            case R.id.ll_manage:
                i = new Intent(ManageAccountActivity.this, ManageFavoritesActivity.class);
                break;

            case R.id.change_password:
                i = new Intent(ManageAccountActivity.this, ChangePasswordActivity.class);
                i.putExtra("estado", "change");
                break;

            case R.id.changePayment:
                i = new Intent(ManageAccountActivity.this, PaymentsMethodActivity.class);
                break;
            case R.id.id_subscribe:
                i = new Intent(ManageAccountActivity.this, PlanHistoryActivity.class);
                break;
            case R.id.log_out:
                DialogMessage(getString(R.string.terminar_sessao_mensagem));
                break;
        }
        if (i != null)
            startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityManageAccountBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_account);
        // Registers this activity as the click handler that the layout's bindings call, which
        // routes taps to onClick.
        activityManageAccountBinding.setAcao(this);

        activityManageAccountBinding.toolbar.setTitle("");
        activityManageAccountBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activityManageAccountBinding.toolbar);

        app = (App) getApplication();

        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        activityManageAccountBinding.setUtilizador(utilizador);

        // Email takes priority over the phone number; when both are null the field keeps its
        // layout text.
        if (utilizador.getEmail() != null) {
            activityManageAccountBinding.numero.setText(utilizador.getEmail());
        } else if (utilizador.getPhone_number() != null) {
            activityManageAccountBinding.numero.setText(utilizador.getIndicative() + " " + utilizador.getPhone_number());
        }

        sharedPreferences = getSharedPreferences("AutoPlay", Context.MODE_PRIVATE);
        // Autoplay defaults to on when the preference has never been saved.
        activityManageAccountBinding.switchAutoPlay.setChecked(sharedPreferences.getBoolean("autoplay", true));

        activityManageAccountBinding.switchAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = getSharedPreferences("AutoPlay", MODE_PRIVATE).edit();
                editor.putBoolean("autoplay", isChecked);
                editor.apply();
                // The choice is both persisted and copied into App, so running playback code sees
                // it without reading the preferences again.
                app.isAutoPlayActive = isChecked;
            }
        });

        // Type "f" is matched case-insensitively; a free account without access asks the user to
        // choose a plan and shows the action view.
        if (utilizador.getSubscription().getType().equalsIgnoreCase("f")) {

            if (!utilizador.getSubscription().isAccess()) {
                activityManageAccountBinding.pacote.setText(getString(R.string.chooseplan));
                activityManageAccountBinding.action.setVisibility(View.VISIBLE);
            } else {

                if (utilizador.getSubscription().getType().equalsIgnoreCase("f")) {

                    // Shows the free days left only while at least one whole day remains,
                    // otherwise the subscribe text.
                    if (daysleft() > 0)
                        activityManageAccountBinding.pacote.setText(getString(R.string.free) + " " + daysleft() + " " + getString(R.string.dias_faltando));
                    else
                        activityManageAccountBinding.pacote.setText(getString(R.string.subscribe));
                } else {

                    activityManageAccountBinding.pacote.setText(getString(R.string.free));

                }
            }

            activityManageAccountBinding.plan.setOnClickListener(v -> {
                Intent intent;
                if (utilizador.getSubscription().isSubscription()) {

                    intent = new Intent(ManageAccountActivity.this, PlanActivity.class);
                } else {
                    intent = new Intent(ManageAccountActivity.this, SubscriptionPlanActivity.class);
                }
                startActivity(intent);

            });
        } else {
            if (utilizador.getSubscription().getType().equals("p")) {

                // A day count of 0 means less than a full day remains (or less than a day has
                // passed), so the label falls back to hours, then minutes. For example, 2 h 30 min
                // left gives days 0 and hours 2, so the label uses the plural hours text with 2.
                if (daysleft() <= 0) {

                    if (daysleft() == 0) {
                        if (Hoursleft() > 0)
                            if (Hoursleft() == 1)
                                activityManageAccountBinding.pacote.setText(getString(R.string.subscription) + " " + Hoursleft() + " " + getString(R.string.hora_faltando));
                            else
                                activityManageAccountBinding.pacote.setText(getString(R.string.subscription) + " " + Hoursleft() + " " + getString(R.string.horas_faltando));
                        else if (minutesleft() > 0)
                            if (minutesleft() == 1)
                                activityManageAccountBinding.pacote.setText(getString(R.string.subscription) + " " + minutesleft() + " " + getString(R.string.minuto_faltando));
                            else
                                activityManageAccountBinding.pacote.setText(getString(R.string.subscription) + " " + minutesleft() + " " + getString(R.string.minutos_faltando));
                        else
                            activityManageAccountBinding.pacote.setText(getString(R.string.subscribe));

                    } else {
                        activityManageAccountBinding.pacote.setText(getString(R.string.subscribe));
                    }
                } else {
                    if (daysleft() == 1) {
                        activityManageAccountBinding.pacote.setText(getString(R.string.subscription) + " " + daysleft() + " " + getString(R.string.dia_faltando));
                    } else {
                        activityManageAccountBinding.pacote.setText(getString(R.string.subscription) + " " + daysleft() + " " + getString(R.string.dias_faltando));

                    }
                }
            } else {
                // Types other than "f" and "p" get this fixed text.
                activityManageAccountBinding.pacote.setText("Dany");
            }
        }

        // Recomputed at each tap: for type "p" it opens SubscriptionPlanActivity only when days,
        // hours and minutes are all zero or less, otherwise PlanActivity; other types do nothing
        // here.
        activityManageAccountBinding.plan.setOnClickListener(view -> {
            if (utilizador.getSubscription().getType().equals("p")) {
                Intent intent;
                if (daysleft() <= 0 && Hoursleft() <= 0 && minutesleft() <= 0) {
                    intent = new Intent(ManageAccountActivity.this, SubscriptionPlanActivity.class);

                } else {
                    intent = new Intent(ManageAccountActivity.this, PlanActivity.class);
                }
                startActivity(intent);
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every menu item is reported as handled; only the home arrow has an effect, acting as
        // Back.
        return true;
    }
}
