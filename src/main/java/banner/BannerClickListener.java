/*
 * Callback that receives the Banner whose frame was tapped.
 */
package banner;

import pl.torrevex.domain.model.Banner;

public interface BannerClickListener {
    void onBannerClick(Banner banner);
}
