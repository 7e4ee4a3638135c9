/*
 * Keeps a duration in minutes and lets the user step it by 30 with a minus and a plus button,
 * showing it as hours with one decimal and a unit label. The constructor inflates the layout into
 * this horizontal row, finds the text and buttons, and attaches touch listeners that call
 * adjustValue on each press-down. adjustValue, setMin and setMax clamp the value into the min–max
 * range and refresh the text, while setValue stores whatever it is given.
 */
package my.planner.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.planner.R;

public class HrsValueSpinner extends LinearLayout {

	private TextView valueText;
	private View minusButton;
	private View plusButton;
	
	/**
	 * Read once from resources in init; getValueString appends it to every displayed value.
	 */
	private String unitLabel;
	private int minValue = 0;
	/**
	 * Minutes, so the default upper limit of 3000 is 50 hours.
	 */
	private int maxValue = 3000;
	private int currentValue = 0;
	
	public HrsValueSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.hourspin, this, true);
		unitLabel = context.getString(R.string.unit_hours);
		valueText = findViewById(R.id.hrs_spinner_value);
		minusButton = findViewById(R.id.hrs_spinner_minus);
		plusButton = findViewById(R.id.hrs_spinner_plus);
		
		minusButton.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					adjustValue(0);
				}
				// Returning false leaves the event to the button's own handling, so the step
				// happens once per press-down and the button still shows its pressed state.
				return false;
			}
		});
		
		plusButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					adjustValue(1);
				}
				return false;
			}
		});
		
		// Runs after the views are found, so the text shows the starting value.
		setValue(0);
	}
	
	/**
	 * GONE takes the buttons out of the layout as well as hiding them.
	 */
	public void setButtonsEnabled(boolean isEnabled) {
		plusButton.setEnabled(isEnabled);
		plusButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
		minusButton.setEnabled(isEnabled);
		minusButton.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
	}
	
	protected void adjustValue(int direction) {
		// init sets the orientation to HORIZONTAL (0), so direction 0 gives case 0 and subtracts, and
		// direction 1 gives case 1 and adds 30 minutes.
		switch (getOrientation() ^ direction) {
		case 0:
			currentValue -= 30;
			break;
		case 1:
			currentValue += 30;
			break;
		}
		// Example: value 15, min 0, minus gives -15, which is clamped to 0.
		if(currentValue < minValue) {
			currentValue = minValue;
		} else if (currentValue > maxValue) {
			currentValue = maxValue;
		}
		valueText.setText(getValueString());
		invalidate();
	}
	
	public int getMax() {
		return maxValue;
	}
	
	public int getMin() {
		return minValue;
	}

	public int getValue() {
		return currentValue;
	}

	String getValueString() {
		// Example: 95 minutes gives 95 % 60 = 35, over 29, so decimal 5, and 95 / 60 = 1, so "1.5"
		// plus the label; 80 minutes gives "1.0".
		int minutePart = (currentValue % 60);
		int currentDecimal = minutePart > 29 ? 5 : 0; 
		return currentValue / 60 + "." + currentDecimal + " " + unitLabel;
	}

	public void setMax(int maxValue) {
		this.maxValue = maxValue;
		// Checks only the new max; the min is not consulted.
		if(this.currentValue > maxValue) this.currentValue = maxValue;
		valueText.setText(getValueString());
	}

	public void setMin(int minValue) {
		this.minValue = minValue;
		if(this.currentValue < minValue) this.currentValue = minValue;
		valueText.setText(getValueString());
	}

	/**
	 * No clamping here; the next adjustValue or setMin/setMax brings the value back into range.
	 */
	public void setValue(int currentValue) {
		this.currentValue = currentValue;
		valueText.setText(getValueString());
	}
}
