// Stand-in for the outside ad loader that DialerActivity starts: it loads no ad.
package unnamed;

import android.content.Context;

public class AdLoader {

	public AdLoader(Context context, String appId) {
	}

	public void load() {
	}
}
