/*
 * Binds a list of team members to RecyclerView rows, each showing a name, a program label, a
 * remote photo and up to three social-link icons that open their link in another app. The adapter
 * inflates item_list_equipes for each new row, and the ViewHolder finds its six views once.
 * onBindViewHolder then fills them from the model at the given position. The list and the Context
 * are shared by every bind, and the Context also starts the view intents.
 */
package com.app.yoursingleradio.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yoursingleradio.R;
import com.app.yoursingleradio.models.EquipeModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EquipeRvAdapter extends RecyclerView.Adapter<EquipeRvAdapter.ViewHolder> {

    private final Context              context;
    /**
     * Kept by reference from the constructor, so later changes to the caller's list show up only
     * after the adapter is notified; a null list gives zero rows.
     */
    private List<EquipeModel > equipeModels;



    public EquipeRvAdapter(Context context, List<EquipeModel> models) {
        this.context = context;
        this.equipeModels = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_list_equipes, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final EquipeModel equipe = equipeModels.get(position);
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        holder.tv_nome.setText(""+equipe.getNome());
        // A program of "Noite" is shown as "PROGRAMA:   Noite", with three spaces after the colon.
        holder.tv_programa.setText("PROGRAMA: " + "  " +equipe.getPrograma());

        // The photo file name from the model is appended to a fixed base path and loaded
        // asynchronously into the row's ImageView.
        Picasso.get()
                .load("https://media-agency.example/radio/upload/img_equipe/" +equipe.getImg_equipe())
                .into(holder.iv_foto);

        // Getters must return non-null strings here, or length() throws. An empty link hides the
        // icon, which a reused row may still show from its previous item.
        if (equipe.getFacebook().length()>0){
            holder.iv_facebook.setVisibility(View.VISIBLE);
            // The listener is set again on every bind so it captures this position's model. A
            // hidden icon keeps its old listener, but it cannot be clicked while GONE.
            holder.iv_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored link is used as-is as the intent data; Android picks whichever
                    // app handles ACTION_VIEW for it.
                    Uri uri = Uri.parse(equipe.getFacebook());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);

                }
            });
        } else {
            holder.iv_facebook.setVisibility(View.GONE);
        }


        // Same show-or-hide pattern as the Facebook icon, driven by the Instagram link.
        if (equipe.getInstagram().length()>0){
            holder.iv_instagram.setVisibility(View.VISIBLE);
            holder.iv_instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(equipe.getInstagram());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);

                }
            });
        } else {
            holder.iv_instagram.setVisibility(View.GONE);
        }

        // Same pattern again, driven by the WhatsApp link.
        if (equipe.getWhatsapp().length()>0){
           holder.iv_whatsapp.setVisibility(View.VISIBLE);
            holder.iv_whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(equipe.getWhatsapp());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            });
        } else {
            holder.iv_whatsapp.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {

        return (equipeModels != null) ? equipeModels.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_facebook, iv_instagram, iv_whatsapp, iv_foto;
        public TextView  tv_nome, tv_programa;


        public ViewHolder(View itemView) {
            super(itemView);

            // The lookups run once per inflated row rather than on every bind.
            iv_facebook  = itemView.findViewById(R.id.iv_facebook);
            iv_instagram = itemView.findViewById(R.id.iv_instagram);
            iv_whatsapp  = itemView.findViewById(R.id.iv_whatsapp);
            iv_foto      = itemView.findViewById(R.id.iv_foto);
            tv_nome      = itemView.findViewById(R.id.tv_nome);
            tv_programa  = itemView.findViewById(R.id.tv_programa);

        }
    }
}
