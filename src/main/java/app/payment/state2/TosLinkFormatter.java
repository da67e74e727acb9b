package app.payment.state2;

import K4.l_2;

import L4.n_2;

import pl.torrevex.domain.model.Tos;

// Turns a terms-of-service entry into an HTML link.
final class TosLinkFormatter extends n_2 implements l_2 {
    public static final TosLinkFormatter INSTANCE = new TosLinkFormatter();

    TosLinkFormatter() {
        super(1);
    }

    /**
     * Builds one anchor per entry. URL and name are inserted as they are, so they must already be
     * valid HTML.
     */
    public final CharSequence format(Tos it) {
        return "<a href=\"" + it.getUrl() + "\">" + it.getName() + "</a>";
    }

    @Override
    public Object m(Object obj) {
        return format((Tos) obj);
    }
}
