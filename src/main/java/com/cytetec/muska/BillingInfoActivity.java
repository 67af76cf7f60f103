/*
 * Collects a billing address from the user and sends it to the node API, then either confirms a
 * save or moves on to a payment web view. onCreate loads the stored user for the email field,
 * wires two popup menus for country and city, and starts two independent requests: one for the
 * country list and one for any saved address. Picking a country stores the matching CountryData in
 * countryData, fills the phone code and requests that country's cities. A saved address also sets
 * countryData and, when the country list has already arrived, requests its cities. The next button
 * validates the fields and calls createBillingAddress, whose outcome depends on whether the
 * launching intent carries a save extra.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityBillingInfoBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingInfoActivity extends AppCompatActivity {

    /**
     * Every country received, in arrival order. The country menu listener maps a menu item id to
     * an entry here, and loadBillingAddress maps a saved country name to one.
     */
    private ArrayList<CountryData> countryDataArrayList = new ArrayList<>();
    /**
     * Stored user read from the local database in onCreate; only its email is used, to prefill the
     * email field.
     */
    private Utilizador utilizador;
    /**
     * Application object whose AuthorizationNode value is sent with both node API calls, so it
     * must be set before loadBillingAddress and createBillingAddress run.
     */
    App app;

    /**
     * Currently chosen country, null until the user picks one or a saved address arrives;
     * createBillingAddress dereferences it, so it must be set before that runs.
     */
    private CountryData countryData = null;
    ActivityBillingInfoBinding billingBinding;

    /**
     * Menus anchored to the country and city fields; their items come from server data, with item
     * ids equal to the server's country or city ids.
     */
    PopupMenu countryMenu, cityMenu;

    private DatabaseHandler databaseHandler;


    /**
     * Posts the form as JSON to the node API with the user's authorization value; the reply
     * decides between a save confirmation and forwarding to WebViewActivity.
     */
    private void createBillingAddress() {

        // Shown while the request runs; the success branch hides it.
        billingBinding.progressbar.setVisibility(View.VISIBLE);

        // The id is that of the address bound by loadBillingAddress, or 0 when none is bound: a
        // saved address with id 7 is sent as 7, a fresh form as 0.
        int id = billingBinding.getBilling() !=null ? (billingBinding.getBilling().id) : 0;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("email", billingBinding.email.getText().toString());
        jsonObject.addProperty("country", billingBinding.country.getText().toString());
        // billAddrCountry and iso3 come from countryData rather than the text fields, so a country
        // must have been picked or loaded from a saved address first.
        jsonObject.addProperty("billAddrCountry", countryData.getNumeric_code());
        jsonObject.addProperty("city", billingBinding.city.getText().toString());
        jsonObject.addProperty("post_address", billingBinding.postAddress.getText().toString());
        jsonObject.addProperty("post_code", billingBinding.postCode.getText().toString());
        jsonObject.addProperty("phone_code", billingBinding.indicative.getText().toString());
        jsonObject.addProperty("phone", billingBinding.phone.getText().toString());
        jsonObject.addProperty("iso3", CountryData.iso3Of(countryData));

        // Retrofit delivers these callbacks on the Android main thread, which is why they can
        // update views directly.
        ServiceGenerator.getApiNode().createBillingAddress(jsonObject, app.AuthorizationNode)
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if(response.isSuccessful()) {

                        billingBinding.progressbar.setVisibility(View.GONE);
                        // The save extra means the screen was opened only to store the address. A
                        // toast confirms it and the screen stays open, without the response body
                        // being read.
                        if (getIntent().hasExtra("save")) {
                            Toast.makeText(BillingInfoActivity.this, R.string.successfullysaveddata, Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Otherwise the body is parsed into the stored address and forwarded, with
                        // the package, purchase id and method extras passed through from the
                        // launching intent.
                        BillingAddress billingAddress = new Gson().fromJson(response.body().string(), BillingAddress.class);

                        Intent intent = new Intent(BillingInfoActivity.this, WebViewActivity.class);
                        intent.putExtra("pacote", getIntent().getSerializableExtra("pacote"));
                        intent.putExtra("purchase_id", getIntent().getSerializableExtra("purchase_id"));
                        intent.putExtra("method", getIntent().getSerializableExtra("method"));
                        // BillingAddress is Serializable, which lets it travel as an intent extra.
                        intent.putExtra("billingAddress", billingAddress);
                        startActivity(intent);
                        Log.e("------------","000000000000000");

                    }
                    
                } catch (Exception e) {
                   // Reading or parsing errors are only printed; the user sees no message.
                   e.printStackTrace();
                }
            }
        });
    }

    /**
     * One entry of the country list, filled by Gson from a JSON object whose keys match the field
     * names, such as numeric_code and phone_code. loadBillingAddress also builds one by hand from
     * a saved address, leaving id at 0.
     */
    public class CountryData{
        private int id;
        private String name;
        private String iso3;
        private String numeric_code;
        private String phone_code;
        private String phone;

        public int getId() {
            return id;
        }

        public String getIso3() {
            return iso3;
        }

        public String getName() {
            return name;
        }

        public String getNumeric_code() {
            return numeric_code;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_code() {
            return phone_code;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIso3(String iso3) {
            this.iso3 = iso3;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumeric_code(String numeric_code) {
            this.numeric_code = numeric_code;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_code(String phone_code) {
            this.phone_code = phone_code;
        }

        /**
         * These static helpers reach the private fields directly; the activity uses them alongside
         * the getters and setters above.
         */
        static int idOf(CountryData cd) {
            return cd.id;
        }
        static String nameOf(CountryData cd) {
            return cd.name;
        }
        static String iso3Of(CountryData cd) {
            return cd.iso3;
        }
        static void storeIso3(CountryData cd, String s) {
            cd.iso3 = s;
        }
        static void storeNumericCode(CountryData cd, String s) {
            cd.numeric_code = s;
        }
        static void storePhoneCode(CountryData cd, String s) {
            cd.phone_code = s;
        }
        static void storePhone(CountryData cd, String s) {
            cd.phone = s;
        }
        static void storeName(CountryData cd,String s) {
            cd.name = s;
        }
        static String phoneCodeOf(CountryData cd) {
            return cd.phone_code;
        }
    }

    /**
     * One element of the city list, filled by Gson; only id and name are read here, as the menu
     * item id and title.
     */
    public class CityData{
        int id;
        String name;
        String longitude;
        String latitude;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setName(String name) {
            this.name = name;
        }


    }


    /**
     * Requests the cities of the country with the given id and adds each one to cityMenu, keyed by
     * city id and ordered by its position in the response. For example,
     * [{id:3,name:A},{id:9,name:B}] adds item 3 titled A at order 0 and item 9 titled B at order
     * 1.
     */
    private void populateCitySpinner(int id) {

        ServiceGenerator.getApiPayment().getCities(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i=0; i<jsonArray.length(); i++) {
                            // Each element is turned back into JSON text with getString and parsed
                            // by Gson into a CityData.
                            CityData cityData = new Gson().fromJson(jsonArray.getString(i), CityData.class);
                            cityMenu.getMenu().add(1, cityData.id, i, cityData.name);
                        }

                    } catch (JSONException | IOException e) {
                        // Read or parse errors are rethrown unchecked instead of being reported
                        // with a toast.
                        throw new RuntimeException(e);
                    }

                } else {
                    // A non-success status leaves the city menu unchanged and shows a generic
                    // error.
                    Toast.makeText(BillingInfoActivity.this, R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Requests every country, keeping each in countryDataArrayList and adding it to countryMenu
     * with the country id as item id, so a later pick can be mapped back to its CountryData. For
     * example, an element with id 5 and name N becomes item 5 titled N.
     */
    private void populateCountrySpinner() {

        ServiceGenerator.getApiPayment().getCountries().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        for (int i=0; i<jsonArray.length(); i++) {
                            CountryData countryData = new Gson().fromJson(jsonArray.getString(i), CountryData.class);
                            // The list must be filled here before loadBillingAddress can match a
                            // saved country by name.
                            countryDataArrayList.add(countryData);
                            countryMenu.getMenu().add(1, CountryData.idOf(countryData), i, CountryData.nameOf(countryData));
                        }

                    } catch (JSONException | IOException e) {
                        throw new RuntimeException(e);
                    }

                }else {
                    Toast.makeText(BillingInfoActivity.this, R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Lets LocaleHelper supply the base context before any resources load, as
     * ChangeAccountActivity also does.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lays the content out behind the system bars while keeping the layout stable when they
        // change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        app = ((App)getApplication());
        billingBinding = DataBindingUtil.setContentView(this, R.layout.activity_billing_info);
        billingBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(billingBinding.toolbar);

        databaseHandler = new DatabaseHandler(getBaseContext());
        // The stored user is read once; its email prefills the form further down.
        utilizador = databaseHandler.getUserInfoDecoded();

        // The same save extra later decides, in createBillingAddress, whether success only
        // confirms or continues to the web view.
        if(getIntent().hasExtra("save")) {
            billingBinding.buttonNext.setText(R.string.save);
        } else {
            billingBinding.buttonNext.setText(R.string.next);
        }

        countryMenu = new PopupMenu(BillingInfoActivity.this, billingBinding.country);
        cityMenu = new PopupMenu(BillingInfoActivity.this, billingBinding.city);

        // A country pick clears the city, since cities belong to the previous country, and
        // requests the new country's cities. It then looks up the CountryData with the same id to
        // make it current and fill the phone code; with no match, countryData keeps its previous
        // value.
        countryMenu.setOnMenuItemClickListener( item-> {
            billingBinding.country.setText(item.getTitle());
            billingBinding.city.setText("");
            populateCitySpinner(item.getItemId());
            for (CountryData countryData : countryDataArrayList) {
               if(CountryData.idOf(countryData) == item.getItemId()) {
                   this.countryData = countryData;
                   billingBinding.indicative.setText(CountryData.phoneCodeOf(countryData));
                   break;
               }
            }
            return true;
        });

        cityMenu.setOnMenuItemClickListener( item-> {
            billingBinding.city.setText(item.getTitle());
            return true;
        });

        // The country list is requested before the saved address, but the two replies can arrive
        // in either order.
        populateCountrySpinner();

        // Clears any error on the field, adds the popup_menu resource's items to the menu, then
        // shows it.
        billingBinding.country.setOnClickListener(v-> {
            billingBinding.country.setError(null);
            countryMenu.getMenuInflater().inflate(R.menu.popup_menu, countryMenu.getMenu());
            countryMenu.show();
        });

        // The city menu holds only what the city requests have added, plus the popup_menu items
        // inflated on each click.
        billingBinding.city.setOnClickListener(v-> {
            billingBinding.city.setError(null);
            cityMenu.getMenuInflater().inflate(R.menu.popup_menu, cityMenu.getMenu());
            cityMenu.show();
        });

        billingBinding.email.setText(utilizador.getEmail());

        // The email is checked first. Only when it passes are country, phone, city, post address
        // and post code checked together, and only when both checks pass is the address posted. An
        // invalid email gets an inline error and nothing is sent.
        billingBinding.buttonNext.setOnClickListener(x-> {

            if(PlayerConstants.validar(billingBinding.email.getText().toString())) {
                if(PlayerConstants.validarText(Arrays.<TextView>asList(billingBinding.country,
                        billingBinding.phone, billingBinding.city, billingBinding.postAddress, billingBinding.postCode))) {

                    createBillingAddress();
                }
            } else {
                billingBinding.email.setError("Invalid or empty email");
            }


        });
        // Started last, so the menus and click handlers are in place when the saved address
        // arrives.
        loadBillingAddress();
    }
    /**
     * Fetches the user's saved addresses and uses only the first. Binding it to the layout also
     * gives createBillingAddress the id to send, and rebuilding countryData from its fields lets
     * the form be resent without a new country pick. An empty array leaves the form as it is.
     */
    void loadBillingAddress() {
        ServiceGenerator.getApiNode().getBillingAddress(app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        if (jsonArray.length() > 0) {
                            int i = 0;

                            BillingAddress billingAddress = new Gson().fromJson(jsonArray.getString(i), BillingAddress.class);

                            // A fresh CountryData is built rather than one taken from the list, so
                            // its id stays 0.
                            BillingInfoActivity.this.countryData = new CountryData();

                            CountryData.storeIso3(BillingInfoActivity.this.countryData, billingAddress.iso3);
                            CountryData.storeName(BillingInfoActivity.this.countryData, billingAddress.country);
                            CountryData.storeNumericCode(BillingInfoActivity.this.countryData, billingAddress.billAddrCountry);
                            CountryData.storePhone(BillingInfoActivity.this.countryData, billingAddress.phone);
                            CountryData.storePhoneCode(BillingInfoActivity.this.countryData, billingAddress.phoneCode);

                            billingBinding.setBilling(billingAddress);
                            // The saved country is matched by name against the loaded list to
                            // recover its id for the city request. If the list is still empty, no
                            // cities are requested and the city field is not set here.
                            for (CountryData cd : countryDataArrayList) {
                                if(CountryData.nameOf(cd).equals(CountryData.nameOf(countryData))) {
                                    populateCitySpinner(CountryData.idOf(cd));
                                    billingBinding.city.setText(billingAddress.city);
                                }

                            }
                        }
                    } else {
                        // A non-success status only logs the error body.
                        Log.e("======", response.errorBody().string());

                    }
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
        });
    }
    /**
     * Returns true without adding items, so the bar shows only the navigation icon set in
     * onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The navigation icon arrives as android.R.id.home and acts as back; every item is
        // reported as handled.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            item.getItemId();
        }
        return true;
    }

    /**
     * A saved billing address as parsed by Gson from the node API, bound to the layout through
     * setBilling and passed to WebViewActivity as a Serializable extra.
     */
    public class BillingAddress implements Serializable {
        /**
         * -1 is only the initial field value; createBillingAddress sends 0, not this, when no
         * address is bound.
         */
        int  id = -1;
        String   email;
        String   billAddrCountry;
        String   country;
        String   city;
        String   postAddress;
        String   postCode;
        String   iso3;
        String   phone;
        String   phoneCode;

        public String getBillAddrCountry() {
            return billAddrCountry;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        public int getId() {
            return id;
        }

        public String getIso3() {
            return iso3;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhone_code() {
            return phoneCode;
        }

        public String getPost_address() {
            return postAddress;
        }

        public String getPost_code() {
            return postCode;
        }

        public void setBillAddrCountry(String billAddrCountry) {
            this.billAddrCountry = billAddrCountry;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIso3(String iso3) {
            this.iso3 = iso3;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhone_code(String phoneCode) {
            this.phoneCode = phoneCode;
        }

        public void setPost_address(String postAddress) {
            this.postAddress = postAddress;
        }

        public void setPost_code(String postCode) {
            this.postCode = postCode;
        }

        /**
         * Formats the fields as key=value pairs joined by &, inserting each value as it is; a null
         * field appears as the text null.
         */
        @Override
        public String toString() {
            return String.format("email=%s&billAddrCountry=%s&billAddrCity=%s&billAddrLine1=%s&billAddrPostCode=%s&iso3=%s&phone_number=%s&indicative=%s",
                    email,
                    billAddrCountry,
                    city,
                    postAddress,
                    postCode,
                    billAddrCountry,
                    phone,
                    phoneCode
                    );
        }
    }
}
