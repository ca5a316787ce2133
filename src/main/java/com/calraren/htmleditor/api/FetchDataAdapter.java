/*
 * Turns a list of FetchDataModal items into recyclerview_item rows, and each item's type decides
 * what the row's buttons do. Clicks start other activities through intents that carry the item's
 * id, title, description or a built URL. Locked code projects, and online projects seen by users
 * who are not subscribed, open a subscription prompt instead. Deleting a code project removes it
 * from the database, slides the row out, and 500 ms later drops it from the shared list. Several
 * paths cast the context to Activity to set transition animations, so the adapter must be built
 * with an Activity.
 */
package com.calraren.htmleditor.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.ViewPostActivity;
import com.calraren.htmleditor.WebViewOldActivity;
import com.calraren.htmleditor.code_editor.ViewProjectActivity;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.CustomPrompt;
import com.calraren.htmleditor.webview.LoadURLActivity;

import java.util.ArrayList;

/**
 * One adapter serves every list screen, and the per-type behaviour lives entirely in
 * onBindViewHolder's switch.
 */
public class FetchDataAdapter extends RecyclerView.Adapter<FetchDataAdapter.ViewHolder> {

    /**
     * Used to inflate prompts, load drawables, open DBHandler and start activities, and cast to
     * Activity wherever a transition animation is set.
     */
    private Context context;
    /**
     * Held by reference, not copied, so removals in deleteCodeProject change the caller's list
     * too.
     */
    private ArrayList<FetchDataModal> fetchDataModalArrayList;

    public FetchDataAdapter(Context context, ArrayList<FetchDataModal> fetchDataModalArrayList) {
        this.context = context;
        this.fetchDataModalArrayList = fetchDataModalArrayList;
    }


    /**
     * Inflates with attachToRoot false so the row takes its layout params from the RecyclerView,
     * which attaches the row itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item, parent, false);
        return new FetchDataAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FetchDataModal currentItemData = fetchDataModalArrayList.get(position);

        // Wrapped in String.valueOf because setText(int) would treat the number as a string
        // resource id and fail to find it.
        holder.itemID.setText(String.valueOf(currentItemData.getItemID()));

        holder.itemTitle.setText(currentItemData.getItemTitle());

        holder.itemDescription.setText(currentItemData.getItemDescription());

        holder.itemDate.setText(currentItemData.getItemDate());

        // Every type reuses buttonViewProject; the cases differ in the click target and in which
        // other buttons they show or hide.
        switch (currentItemData.getItemType()) {
            case CODE_PROJECTS:
                holder.itemDate.setVisibility(View.VISIBLE);
                // A locked project swaps in the lock icon and the unlock button, which routes to
                // the subscription prompt instead of opening the project.
                boolean itemLocked = currentItemData.getItemLocked();
                if (itemLocked) {
                    holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_lock_24));
                    holder.buttonViewProject.setVisibility(View.GONE);
                    holder.buttonUnlockProject.setVisibility(View.VISIBLE);
                } else {
                    holder.itemIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_list_item));
                    holder.buttonViewProject.setVisibility(View.VISIBLE);
                    holder.buttonUnlockProject.setVisibility(View.GONE);
                }
                // These lambdas capture currentItemData, holder and the bind-time position, so a
                // later click acts on the item as it was when the row was bound.
                holder.buttonViewProject.setOnClickListener(view -> viewCodeProject(currentItemData.getItemID()));
                holder.buttonUnlockProject.setOnClickListener(view -> unlockCodeProject());
                holder.buttonDeleteProject.setOnClickListener(view -> deleteCodeProject(currentItemData.getItemID(), holder, position));
                break;
            case HTML_PROJECTS:
                holder.buttonViewProject.setOnClickListener(view -> viewHTMLProject(currentItemData.getItemID()));
                holder.buttonDeleteProject.setVisibility(View.GONE);
                break;
            case HTML_QUESTIONS:
            case HTML_TAGS:
                holder.buttonViewProject.setOnClickListener(view -> viewPost(currentItemData.getItemID(), currentItemData.getItemTitle(), currentItemData.getItemDescription()));
                holder.buttonDeleteProject.setVisibility(View.GONE);
                break;
            case HTML_TUTORIALS:
                holder.buttonViewProject.setOnClickListener(view -> viewHTMLTutorial(currentItemData.getItemID(), currentItemData.getItemTitle()));
                holder.buttonDeleteProject.setVisibility(View.GONE);
                break;
            case ONLINE_PROJECTS:
                // A new DBHandler is created on each bind of an online item and is shared only by
                // that row's click lambda.
                DBHandler dbHandler=new DBHandler(context);
                holder.buttonViewProject.setText("Move to Code Projects");
                // The subscription flag is read at bind time, and a missing key defaults to "0". A
                // row that was bound before a purchase keeps the prompt until it is bound again.
                final String subscribedOrNot = context.getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "0");
                if (subscribedOrNot.equals("1")) {
                    // For subscribers the button copies the item's title, description and code
                    // into local projects through DBHandler.
                    holder.buttonViewProject.setOnClickListener(view -> dbHandler.migrateOnlineProjects(context,currentItemData.getItemTitle(), currentItemData.getItemDescription(), currentItemData.getItemCode()));
                }else{
                    holder.buttonViewProject.setOnClickListener(view -> unlockOnlineProject());
                }
                holder.buttonDeleteProject.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return fetchDataModalArrayList.size();
    }

    /**
     * Holds the row's views once, found by id when the row is created, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemID, itemTitle, itemDescription, itemDate;
        Button buttonViewProject, buttonUnlockProject, buttonDeleteProject;
        ImageView itemIcon;
        LinearLayout layoutBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            itemID = itemView.findViewById(R.id.item_id);
            itemTitle = itemView.findViewById(R.id.item_title);
            itemDescription = itemView.findViewById(R.id.item_description);
            itemDate = itemView.findViewById(R.id.item_date);
            itemIcon = itemView.findViewById(R.id.item_icon);
            buttonViewProject = itemView.findViewById(R.id.button_view_project);
            buttonUnlockProject = itemView.findViewById(R.id.button_unlock_project);
            buttonDeleteProject = itemView.findViewById(R.id.button_delete_project);
            layoutBackground = itemView.findViewById(R.id.layout_background);
        }
    }

    /**
     * The id travels as a String extra named project_id. CLEAR_TOP together with SINGLE_TOP reuses
     * an existing ViewProjectActivity in the task rather than stacking a new one.
     */
    public void viewCodeProject(int itemID) {
        Intent intent = new Intent(context, ViewProjectActivity.class);

        intent.putExtra("project_id", String.valueOf(itemID));

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);

        ((Activity) context).overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
    }

    /**
     * Shows a two-button subscription prompt for a locked code project. Yes opens
     * SubscriptionActivity and No only closes the dialog.
     */
    public void unlockCodeProject() {
        // Used for showing the subscription prompt
        View promptView = LayoutInflater.from(context).inflate(R.layout.prompt_subscription, null);

        // Used for defining the view for the custom prompt
        TextView textPrompt = promptView.findViewById(R.id.prompt_textview);
        textPrompt.setText("You can create up to 1 project in the Free version. Subscribe to the Pro version to create unlimited projects.");
        Button buttonYes = promptView.findViewById(R.id.prompt_button_yes);
        Button buttonNo = promptView.findViewById(R.id.prompt_button_no);
        // CustomPrompt returns the dialog it showed, and keeping that reference is what lets the
        // No handler cancel it.
        final AlertDialog alertDialog = new CustomPrompt(context).showPrompt(promptView);

        // Used for defining the yes button action in the prompt
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        // Used for defining the no button action in the prompt
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Asks for confirmation first, and nothing is deleted unless Yes is pressed.
     */
    public void deleteCodeProject(int itemID, ViewHolder holder, int position) {
        // Used for showing the confirmation prompt for deleting the project
        View promptView = LayoutInflater.from(context).inflate(R.layout.prompt_confirm_delete, null);

        // Used for defining the view for the custom prompt
        Button buttonYes = promptView.findViewById(R.id.prompt_button_yes);
        Button buttonNo = promptView.findViewById(R.id.prompt_button_no);
        final AlertDialog alertDialog = new CustomPrompt(context).showPrompt(promptView);

        // Used for defining the yes button action in the prompt
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DBHandler dbHandler = new DBHandler(context);
                // The database row goes first. The list entry is removed only after the animation
                // delay.
                dbHandler.deleteProject(itemID);
                Toast.makeText(context, "Project has been deleted successfully.", Toast.LENGTH_SHORT).show();
                Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
                // The 500 ms duration matches the postDelayed delay below, so the list changes
                // only after the slide has finished.
                anim.setDuration(500);
                holder.itemView.startAnimation(anim);

                // Remove the row and refresh the list once the slide out animation has finished
                Handler handler = new Handler();
                // Built inside a click handler, the Handler posts to the main thread's looper,
                // which the adapter notifications need.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the position captured at bind time. For example, deleting the row
                        // bound at position 2 removes index 2 and then announces the change.
                        fetchDataModalArrayList.remove(position);
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                    }
                }, 500);

                alertDialog.cancel();
            }
        });

        // Used for defining the no button action in the prompt
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
    }

    /**
     * Opens the project in WebViewOldActivity, passing a page_link extra of "11" and the id as a
     * String, the same way viewCodeProject passes it.
     */
    public void viewHTMLProject(int itemID) {
        Intent intent = new Intent(context, WebViewOldActivity.class);

        intent.putExtra("page_link", "11");
        intent.putExtra("project_id", String.valueOf(itemID));

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Only the title and description are sent, and ViewPostActivity shows the text that was
     * already fetched.
     */
    public void viewPost(int itemID, String itemTitle, String itemDescription) {
        Intent intent = new Intent(context, ViewPostActivity.class);

        intent.putExtra("title", itemTitle);
        intent.putExtra("description", itemDescription);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Builds a tutorial page URL from the website_address resource and opens it in LoadURLActivity
     * under the tutorial's title.
     */
    public void viewHTMLTutorial(int itemID, String itemTitle) {
        // Used for defining the variables which are used for storing the values of the LoadURLActivity
        String domain_name = context.getResources().getString(R.string.website_address);
        String page_url = domain_name + "explore_menu/html_tutorials/view.php";
        String url_param = "?tutorial_id=" + itemID;
        String url_param2 = "&subscribed_or_not = 1";
        String url_parameters = url_param + url_param2;
        // For itemID 7 this yields website_address +
        // "explore_menu/html_tutorials/view.php?tutorial_id=7&subscribed_or_not = 1".
        String url = page_url + url_parameters;

        Intent intent = new Intent(context, LoadURLActivity.class);

        intent.putExtra("title", itemTitle);
        intent.putExtra("url", url);

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same prompt flow as unlockCodeProject, with only the message changed for migrating online
     * projects.
     */
    public void unlockOnlineProject() {
        // Used for showing the subscription prompt
        View promptView = LayoutInflater.from(context).inflate(R.layout.prompt_subscription, null);

        // Used for defining the view for the custom prompt
        TextView textPrompt = promptView.findViewById(R.id.prompt_textview);
        textPrompt.setText("You are using the Free version. Subscribe to the Pro version to migrate the project.");
        Button buttonYes = promptView.findViewById(R.id.prompt_button_yes);
        Button buttonNo = promptView.findViewById(R.id.prompt_button_no);
        final AlertDialog alertDialog = new CustomPrompt(context).showPrompt(promptView);

        // Used for defining the yes button action in the prompt
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        // Used for defining the no button action in the prompt
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
    }
}
