package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain AppCompat screen for the information pages.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
