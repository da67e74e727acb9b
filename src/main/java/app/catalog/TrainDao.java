package app.catalog;

import io.reactivex.Single;

import java.util.List;

public interface TrainDao {
    void deleteAll();
    List findByIds(List ids);
    Single insertAsync(List trains);
    List insertAndReturnIds(List trains);
    Single saveAllAsync(List trains);

    abstract class DefaultImpls {
        // Clears the table only when there is something to insert.
        public static List replaceAll(TrainDao $self, List trainAttributes) {
            // For an empty list the table is left untouched and no ids are returned.
            if (!trainAttributes.isEmpty()) {
                $self.deleteAll();
            }
            return $self.insertAndReturnIds(trainAttributes);
        }
    }
}
