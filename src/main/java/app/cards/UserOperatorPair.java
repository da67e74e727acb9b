/*
 * A stateless two-argument function that the presenter uses as the Single.zip combiner, pairing a
 * User and a SelectedCardOperator into a kotlin.Pair with the user first.
 */
package app.cards;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.SelectedCardOperator;
import pl.torrevex.domain.model.User;

final class UserOperatorPair extends Lambda implements Function2 {
    public static final UserOperatorPair INSTANCE = new UserOperatorPair();

    UserOperatorPair() {
        super(2);
    }

    public final Pair create(User user, SelectedCardOperator cardOperator) {
        return new Pair(user, cardOperator);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((User) obj, (SelectedCardOperator) obj2);
    }
}
