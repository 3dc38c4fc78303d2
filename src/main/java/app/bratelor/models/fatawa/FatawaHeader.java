/*
 * Makes a titled, expandable list group whose child items are fatawa response data entries, passed
 * straight to the library's ExpandableGroup.
 */
package app.bratelor.models.fatawa;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FatawaHeader extends ExpandableGroup<FatawaResponseData> {
    public FatawaHeader(String title, List<FatawaResponseData> items) {
        super(title, items);
    }
}
