package cnml.node;

/** Wrapper of a SendMode element: all its members come from BaseTopicTypeImpl. */
public class SendModeImpl extends BaseTopicTypeImpl implements SendMode {
}
