/*
 * Binds FatawaHeader groups to an expandable list: each header row comes from question_header and
 * each child row from question_body, showing one FatawaResponseData answer at the adapter's
 * current text size. The arrow angle and the answer size are both set at bind time, so a change to
 * either shows only after a rebind.
 */
package app.bratelor.ui.adapters;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.bratelor.R;
import app.bratelor.models.fatawa.FatawaHeader;
import app.bratelor.models.fatawa.FatawaResponseData;
import app.bratelor.ui.viewholders.fatawa.FatawaChildViewHolder;
import app.bratelor.ui.viewholders.fatawa.FatawaParentViewHolder;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * Fatwas as expandable rows: the question is the header and the answer opens under it.
 */
public class FatawaDetailsAdapter extends ExpandableRecyclerViewAdapter<FatawaParentViewHolder, FatawaChildViewHolder> {
    /**
     * Size in sp for answer text; it stays 0 until setTextSize is called.
     */
    private float textSize;

    public FatawaDetailsAdapter(List<FatawaHeader> groups) {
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
    public void onBindChildViewHolder(FatawaChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // The cast holds because the constructor accepts only FatawaHeader groups.
        FatawaResponseData fatwa = ((FatawaHeader) group).getItems().get(childIndex);
        holder.setArtistName(fatwa.getAnswer());
        holder.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public void onBindGroupViewHolder(FatawaParentViewHolder holder, int flatPosition, ExpandableGroup group) {
        // Set on every bind, so a recycled header never keeps another group's angle.
        holder.arrow.setRotation(isGroupExpanded(group) ? 90 : -90);
        holder.setGenreTitle(group);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        // Rebinds every row so any open answers pick up the new size.
        notifyDataSetChanged();
    }
}
