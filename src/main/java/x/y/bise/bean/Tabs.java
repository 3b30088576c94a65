package x.y.bise.bean;

/**
 * Tab description with text, a target id, a type and a public position index that has no getter or
 * setter.
 */
public class Tabs {

  public String text;
  public String target_id;
  public String type;
  public int index;

  public String getTarget_id() {
    return target_id;
  }

  public String getText() {
    return text;
  }

  public String getType() {
    return type;
  }

  public void setTarget_id(String target_id) {
    this.target_id = target_id;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Tabs() {
  }

  /**
   * Copies text, target id and type from a source that may be null, but always takes index from
   * the argument. For example, new Tabs(null, 3) has null strings and index 3.
   */
  public Tabs(Tabs tabs, int index) {
    if (tabs != null) {
      this.setTarget_id(tabs.getTarget_id());
      this.setText(tabs.getText());
      this.setType(tabs.getType());
    }
    this.index = index;
  }

  /**
   * Leaves type null and index 0.
   */
  public Tabs(String target_id, String text) {
    this.target_id = target_id;
    this.text = text;
  }
}
