/*
 * Holds one child row of an expandable list, keeping its TextView so setArtistName can write the
 * given string into it.
 */
package app.bratelor.ui.viewholders.fatawa;

import android.view.View;
import android.widget.TextView;

import app.bratelor.R;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * ViewHolder for the child {@link TextView}s in an expandable list.
 */
public class FatawaChildViewHolder extends ChildViewHolder {
	public TextView textView;

	public FatawaChildViewHolder(View itemView) {
		super(itemView);
		// findViewById gives null when the layout has no R.id.textView, and setArtistName would
		// then throw.
		textView = (TextView)itemView.findViewById(R.id.textView);
	}

	public void setArtistName(String name) {
		getTextView().setText(name);
	}

	public TextView getTextView() {
		return textView;
	}
}
