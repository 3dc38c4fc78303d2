/*
 * Adapter for a two-level expandable list in which each group is a QuestionsHeader holding
 * QuestionResponseData items. Group rows are inflated from question_header and child rows from
 * question_body. Each child row shows its item's answer at a text size shared by the whole
 * adapter, and setTextSize rebinds every row so that rows already on screen pick up a new size.
 */
package app.bratelor.ui.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bratelor.R;
import app.bratelor.models.questions.QuestionResponseData;
import app.bratelor.models.questions.QuestionsHeader;
import app.bratelor.ui.viewholders.fatawa.FatawaChildViewHolder;
import app.bratelor.ui.viewholders.fatawa.FatawaParentViewHolder;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class QuestionsExpandAdapter extends ExpandableRecyclerViewAdapter<FatawaParentViewHolder, FatawaChildViewHolder> {

    /**
     * Size in scaled pixels, applied to each child's text view when that child is bound; a new
     * value reaches the screen only through a rebind.
     */
    private float textSize;

    public QuestionsExpandAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public FatawaParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_header, parent, false);
        return new FatawaParentViewHolder(view);
    }

    @Override
    public FatawaChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_body, parent, false);
        return new FatawaChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(FatawaChildViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {

        // The group is cast to QuestionsHeader, so every group passed to the constructor must be
        // one, or binding a child throws ClassCastException; childIndex indexes that header's item
        // list.
        final QuestionResponseData artist = ((QuestionsHeader) group).getItems().get(childIndex);
        holder.setArtistName(artist.getAnswer());
        holder.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void onBindGroupViewHolder(FatawaParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Set on every group bind, so a recycled header view always starts at -90 degrees,
        // whatever rotation it had before.
        holder.arrow.setRotation(-90);
        holder.setGenreTitle(group);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Rebinding all rows is the only path by which the new size reaches child text views.
        this.notifyDataSetChanged();
    }
}
