package common.app.core.control;

/** The alarm screen keeps a field of this type; nothing calls it. */
public class AlarmController {
}
