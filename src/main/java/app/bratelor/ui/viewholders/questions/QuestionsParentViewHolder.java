/*
 * Holds one group row of an expandable list: a title taken from the group and an arrow icon whose
 * angle shows the row's state. The expandable list calls expand or collapse, which set the arrow
 * to 90 or -90 degrees at once.
 */
package app.bratelor.ui.viewholders.questions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bratelor.R;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * ViewHolder for the parent {@link TextView}s in an
 * expandable list.
 */
public class QuestionsParentViewHolder extends GroupViewHolder {
	public TextView titleTextView;
	public ImageView arrow;

	public QuestionsParentViewHolder(View itemView) {
		super(itemView);
		titleTextView = (TextView)itemView.findViewById(R.id.titleTextView);
		arrow = (ImageView)itemView.findViewById(R.id.icon);
		// Starting at -90, the same angle collapse uses, makes a new row look collapsed.
		getArrow().setRotation(-90f);
	}

	public void setGenreTitle(ExpandableGroup group) {
		getTitleTextView().setText(group.getTitle());
	}

	@Override
	public void expand() {
		animateExpand();
	}

	@Override
	public void collapse() {
		animateCollapse();
	}

	private void animateExpand() {
		// setRotation sets an absolute angle, so repeated expands leave the arrow at 90 instead of
		// adding up.
		getArrow().setRotation(90);
	}

	private void animateCollapse() {
		getArrow().setRotation(-90);
	}

	public ImageView getArrow() {
		return arrow;
	}

	public TextView getTitleTextView() {
		return titleTextView;
	}
}
