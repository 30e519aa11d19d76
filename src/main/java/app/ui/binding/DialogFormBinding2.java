/*
 * Groups a RelativeLayout root with twenty-five child views passed in by the caller: twelve
 * Buttons, an ImageButton, five TextViews, three EditTexts, a ScrollView and three layouts, all
 * exposed as final public fields. Nothing is looked up or checked here. The constructor stores
 * each argument in the field of the same name, and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFormBinding2 implements ViewBinding {
  /**
   * Kept apart from contentLayout, which is a second RelativeLayout held alongside it; getRoot
   * returns only this one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  /**
   * firstEditText, secondEditText and thirdEditText are the class's only EditText fields, so
   * reading anything the user typed goes through these three.
   */
  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  /**
   * Parameter order matches field order. Twelve parameters are Button and five are TextView, so
   * the compiler cannot catch two of them passed in each other's place; callers must follow this
   * exact sequence.
   */
  public DialogFormBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView titleText,
      @NonNull Button saveButton, @NonNull Button cancelButton, @NonNull Button deleteButton,
      @NonNull Button editButton, @NonNull Button resetButton, @NonNull Button confirmButton,
      @NonNull ImageButton backButton, @NonNull LinearLayout buttonContainer,
      @NonNull TextView subtitleText, @NonNull TextView messageText,
      @NonNull LinearLayout footerLayout, @NonNull Button nextButton, @NonNull Button prevButton,
      @NonNull ScrollView scrollView, @NonNull Button submitButton,
      @NonNull EditText firstEditText, @NonNull Button firstButton,
      @NonNull EditText secondEditText, @NonNull Button secondButton,
      @NonNull EditText thirdEditText, @NonNull TextView headerText, @NonNull Button actionButton,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.resetButton = resetButton;
    this.confirmButton = confirmButton;
    this.backButton = backButton;
    this.buttonContainer = buttonContainer;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.firstEditText = firstEditText;
    this.firstButton = firstButton;
    this.secondEditText = secondEditText;
    this.secondButton = secondButton;
    this.thirdEditText = thirdEditText;
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  /**
   * Returns the view passed first to the constructor, not contentLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
