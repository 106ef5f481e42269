/*
 * Shows the radio's team members in a scrolling list, fetched as a JSON array from the admin
 * panel. onCreate wires up the toolbar, progress bar, message view and swipe-to-refresh, then
 * starts the first load; each swipe runs the same loader again. The loader queues a Volley GET
 * whose listeners run on the main thread, turn each JSON object into an EquipeModel, and then
 * either attach a new adapter or show an empty-list message. Loads share the request queue and the
 * current list; the queue is created on first use and stopped in onDestroy.
 */
package com.app.yoursingleradio.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.app.yoursingleradio.R;
import com.app.yoursingleradio.adapters.EquipeRvAdapter;
import com.app.yoursingleradio.models.EquipeModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Equipe extends AppCompatActivity {


    Toolbar toolbar;

    private RecyclerView my_recycler_view;
    private EquipeRvAdapter adapter;
    private ProgressBar pg;
    private TextView tv;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ArrayList<EquipeModel> equipeModels = new ArrayList<>();
    private RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme call comes before setContentView, because Android applies a theme only to
        // views inflated after it is set.
        MyApplication.theme.setTheme(this);
        setContentView(R.layout.activity_equipe);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Equipe");
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        pg = findViewById(R.id.pg);
        tv = findViewById(R.id.tv);

        my_recycler_view = findViewById(R.id.my_recycler_view);

        my_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        my_recycler_view.setItemAnimator(new DefaultItemAnimator());
        my_recycler_view.setHasFixedSize(true);
        mSwipeRefreshLayout = findViewById(R.id.swiperefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        carregarLista();

                    }
                }
        );
        carregarLista();
    }

    /**
     * Every selected item closes the screen, not only the up arrow, so a menu added here later
     * would also finish the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //callback to previous activity
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue ends its dispatch, so no queued request keeps running for a screen
        // that is gone.
        if (queue != null) queue.stop();
    }

    private void carregarLista() {
        String url = "https://panel.example/radio/ApiRadio.php?get_equipe=true";

        // The first load builds the request queue; refreshes reuse it until the screen is destroyed.
        if (queue == null) queue = Volley.newRequestQueue(this);

        // The refresh spinner is cleared as soon as a request is queued, not when the answer
        // arrives; the progress bar is the only sign of loading.
        mSwipeRefreshLayout.setRefreshing(false);

        // A new empty list replaces the one the shown adapter holds, so a failed request reaches the
        // error listener with no entries and shows the empty message.
        equipeModels = new ArrayList<>();

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Each answer fills a list of its own, so overlapping refreshes add no duplicates.
                    equipeModels = new ArrayList<>();
                    for (int i = 0; i < response.length(); i++) {
                        // getString throws JSONException when a key is missing, so one incomplete
                        // object ends the whole parse in the catch below; the progress bar then
                        // stays visible and the list shown before is kept.
                        JSONObject equipeJson = response.getJSONObject(i);
                        EquipeModel equipe = new EquipeModel();

                        equipe.setNome(equipeJson.getString("nome"));
                        equipe.setPrograma(equipeJson.getString("programa"));
                        equipe.setFacebook(equipeJson.getString("facebook"));
                        equipe.setInstagram(equipeJson.getString("instagram"));
                        equipe.setWhatsapp(equipeJson.getString("whatsapp"));
                        equipe.setDescricao(equipeJson.getString("descricao"));
                        equipe.setImg_equipe(equipeJson.getString("img_equipe"));

                        equipeModels.add(equipe);
                    }

                    pg.setVisibility(View.GONE);

                    // An empty array [] leaves the list at size 0 and shows the message, while any
                    // entries get a fresh adapter that holds this very list.
                    if (equipeModels.size() == 0) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText("Nenhuma Equipe Encontrada");
                    } else {
                        tv.setVisibility(View.INVISIBLE);
                        adapter = new EquipeRvAdapter(Equipe.this, equipeModels);
                        my_recycler_view.setAdapter(adapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error.Response", error.toString());
                pg.setVisibility(View.GONE);

                // The list is usually the empty one made before the request, but if an earlier
                // overlapping request has since answered with two entries, this branch shows those
                // two instead of the message.
                if (equipeModels.size() == 0) {
                    tv.setVisibility(View.VISIBLE);
                    tv.setText("Nenhuma Equipe Encontrada");
                } else {
                    tv.setVisibility(View.INVISIBLE);
                    adapter = new EquipeRvAdapter(Equipe.this, equipeModels);
                    my_recycler_view.setAdapter(adapter);
                }
            }
        });
        queue.add(jsonArrayRequest);

    }
}
