/*
 * Holds a text value and an enabled flag; Lombok generates the getters and setters.
 */
package app.db.tables;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Settings {
    private String text;
    private boolean enabled;

}
