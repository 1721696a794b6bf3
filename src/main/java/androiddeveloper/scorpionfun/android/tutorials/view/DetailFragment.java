/*
 * Loads a text file from the app's assets, named by the fileName argument, and shows it
 * syntax-highlighted in a CodeView with a banner ad. onCreate reads the name, and onCreateView
 * finds the views, then reads the file as UTF-8 through StreamToString. The fragment registers
 * itself as highlight listener, so the loading view appears when highlighting starts and hides
 * when it ends.
 */
package androiddeveloper.scorpionfun.android.tutorials.view;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androiddeveloper.scorpionfun.android.tutorials.R;

import androidx.fragment.app.Fragment;

import br.tiagohm.codeview.CodeView;
import br.tiagohm.codeview.Language;
import br.tiagohm.codeview.Theme;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class DetailFragment extends Fragment implements CodeView.OnHighlightListener {

	
	View loading;
	CodeView mCodeView;
	String fileName;
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment must be created with arguments holding a "fileName" string that is a path
		// inside the assets folder.
		Bundle args = getArguments();
		fileName = args.getString("fileName");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_codeview, container, false);
		// Both views are looked up before the file is read, because reading configures mCodeView
		// and the highlight callbacks toggle loading.
		mCodeView = view.findViewById(R.id.codeView);
		loading = view.findViewById(R.id.loading);
		readAndDisplayFileContentFromAssetsFolder();
		adView = view.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();

		adView.loadAd(adRequest);
		return view;
	}

	// This method will read file from asset folder and display it to View.
	private void readAndDisplayFileContentFromAssetsFolder() {
		AssetManager assetManager = getActivity().getAssets();

		try {
			System.out.println("filename : " + fileName);
			InputStream inputStream = assetManager.open(fileName,
					AssetManager.ACCESS_BUFFER);
			String code = StreamToString(inputStream);
			inputStream.close();

			// The setters only configure the view, and apply() renders it. Language.AUTO leaves
			// the highlighter to detect the language.
			mCodeView.setOnHighlightListener(this)
					.setOnHighlightListener(this)
					.setTheme(Theme.ARDUINO_LIGHT)
					.setCode(code)
					.setLanguage(Language.AUTO)
					.setFontSize(12.f)
					.setZoomEnabled(true)
					.setStartLineNumber(1)
					.apply();

		} catch (IOException e) {
			// A missing or unreadable asset leaves the code view empty, and a toast says so.
			e.printStackTrace();
			Toast.makeText(getActivity(), "Unable to open " + fileName, Toast.LENGTH_SHORT).show();
		}


	}

	/**
	 * Decodes the whole stream as UTF-8, at most 1024 chars per read. For example, a 2500-char
	 * file takes reads of 1024, 1024 and 452 before read returns -1. A null stream gives an empty
	 * string.
	 */
	public static String StreamToString(InputStream in) throws IOException {
		if(in == null) {
			return "";
		}
		Writer writer = new StringWriter();
		char[] buffer = new char[1024];
		Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		int n;
		while ((n = reader.read(buffer)) != -1) {
			writer.write(buffer, 0, n);
		}
		return writer.toString();
	}

	@Override
	public void onStartCodeHighlight() {
		loading.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onFinishCodeHighlight() {
		if(loading != null) {
		loading.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLanguageDetected(Language language, int relevance) {
	}

	@Override
	public void onFontSizeChanged(int size) {
		Log.d("TAG", "font-size: " + size + "px");
	}

	@Override
	public void onLineClicked(int lineNumber, String content) {
	}

	private void setHighlightTheme(int position) {
		mCodeView.setTheme(Theme.ALL.get(position)).apply();
	}

}
