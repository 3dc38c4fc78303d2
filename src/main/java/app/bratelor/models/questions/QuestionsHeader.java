/*
 * Makes a titled, expandable list group whose children are question response data entries, handed
 * straight to ExpandableGroup.
 */
package app.bratelor.models.questions;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class QuestionsHeader extends ExpandableGroup<QuestionResponseData> {
    public QuestionsHeader(String title, List<QuestionResponseData> items) {
        super(title, items);
    }
}
